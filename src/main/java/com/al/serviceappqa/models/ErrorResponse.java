package com.al.serviceappqa.models;

import r4.a_2;
import r4.c_2;

/**
 * Nothing in this class writes these fields, so both getters return null unless the fields are set
 * from outside.
 */
public class ErrorResponse {

    @a_2
    @c_2("Status")
    private Error error;

    @a_2
    @c_2("Message")
    private String message;

    public Error getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Has no fields, so Gson ignores every key of a parsed reply.
 */
package com.al.serviceappqa.models;

public class ResetPasswordResponse {
}

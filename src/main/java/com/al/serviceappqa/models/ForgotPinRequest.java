package com.al.serviceappqa.models;

public class ForgotPinRequest {
}

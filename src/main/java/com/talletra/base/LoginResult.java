/*
 * Plain public fields that LZSDKListener copies into the JSON it sends to Unity.
 */
package com.talletra.base;

/**
 * The account a successful login reports.
 */
public class LoginResult {
    public String userId;
    public String token;
}

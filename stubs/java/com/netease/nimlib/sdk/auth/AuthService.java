/*
 * Plain stand-in for the NetEase IM SDK's AuthService: no IM session is held, so logout has nothing
 * to end.
 */
package com.netease.nimlib.sdk.auth;

public class AuthService {
    public void logout() {
    }
}

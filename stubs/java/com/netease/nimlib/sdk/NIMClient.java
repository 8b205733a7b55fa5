/*
 * Plain stand-in for the NetEase IM SDK's entry point (a sign-in service, not rebuilt here).
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;

public class NIMClient {
    private static final AuthService AUTH_SERVICE = new AuthService();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return (T) AUTH_SERVICE;
        }
        throw new IllegalArgumentException("no stand-in for " + clazz.getName());
    }
}

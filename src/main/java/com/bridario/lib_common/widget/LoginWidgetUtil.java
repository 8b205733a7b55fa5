/*
 * Treats the user as signed in whenever a non-empty token is stored, so
 * UserInfoManager.removeAllData signs the user out.
 */
package com.bridario.lib_common.widget;

import android.text.TextUtils;

import com.bridario.lib_common.UserInfoManager;

/**
 * 登录状态
 */
public class LoginWidgetUtil {
    public static boolean isLogin() {
        return !TextUtils.isEmpty(UserInfoManager.getUserToken());
    }
}

package com.bridario.module_seventh.login;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridario.lib_common.widget.LoginWidgetUtil;

/**
 * 登录状态，未登录时打开登录页
 */
public class SeventhLoginWidgetUtil extends LoginWidgetUtil {

    /**
     * @return true when logged out and the login page was opened
     */
    public static boolean startLoginActivity(Activity activity) {
        if (isLogin()) {
            return false;
        }
        ARouter.getInstance().build("/seventh/SeventhLoginActivity").navigation(activity);
        return true;
    }
}

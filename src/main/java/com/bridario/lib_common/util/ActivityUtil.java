/*
 * Holds navigation helpers: a VIP prompt dialog that leads to the purchase route, a WebView
 * launcher and a jump to the location settings route. The ARouter screens are reached by path and
 * WebViewActivity by class.
 */
package com.bridario.lib_common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.bridario.lib_common.activity.WebViewActivity;

/**
 * 界面跳转
 */
public class ActivityUtil {
    public static final String BUY_VIP_PATH = "/seventh/SeventhBuyVipActivity";

    /**
     * 提示非会员：关注他人位置需要开通会员
     */
    public static void showChatRightMsgView(final Context context, String msg, int type) {
        // A null or empty msg falls back to the default text.
        new AlertDialog.Builder(context)
                .setMessage(TextUtils.isEmpty(msg) ? "开通VIP会员后才能查看关心的人的位置" : msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("去开通", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the dialog's own context as the navigation origin.
                        ARouter.getInstance().build(BUY_VIP_PATH).navigation(context);
                    }
                })
                .show();
    }

    public static void startWebViewActivity(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        // The bundle keys match the ones WebViewActivity reads.
        ActivityUtils.startActivity(bundle, WebViewActivity.class);
    }

    public static void startLocationSettingActivity() {
        // Navigates from the current top activity, so the settings screen stacks on whatever the
        // user sees.
        ARouter.getInstance().build("/seventh/SeventhLocationSettingActivity").navigation(ActivityUtils.getTopActivity());
    }
}

/*
 * Tells the user the feature needs VIP membership. Tapping 去开通 opens ActivityUtil.BUY_VIP_PATH
 * through ARouter, and 取消 only closes the dialog.
 */
package com.bridario.lib_common.dialogFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridario.lib_common.util.ActivityUtil;

/**
 * 提示该功能需要开通会员，去开通进入会员中心
 */
public class UnlockPlaceNoticeDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("解锁功能")
                .setMessage("该功能需要开通VIP会员后才能使用")
                .setNegativeButton("取消", null)
                .setPositiveButton("去开通", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Navigates from the host activity, so the purchase screen opens on top of
                        // it; the path must be a registered ARouter route.
                        ARouter.getInstance().build(ActivityUtil.BUY_VIP_PATH).navigation(getActivity());
                    }
                })
                .create();
    }
}

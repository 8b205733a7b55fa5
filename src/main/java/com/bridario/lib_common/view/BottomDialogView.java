/*
 * A dialog that shows the given view docked to the bottom edge, full width and as tall as its
 * content.
 */
package com.bridario.lib_common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 从屏幕底部弹出、内容为给定 View 的对话框
 */
public class BottomDialogView extends Dialog {

    public BottomDialogView(Context context, View view, boolean cancelable, boolean isBackCancelable) {
        super(context);
        setContentView(view);
        setCanceledOnTouchOutside(cancelable);
        // Runs after setCanceledOnTouchOutside, which turns cancelable on when given true; passing
        // false here therefore also stops outside taps from closing the dialog.
        setCancelable(isBackCancelable);
        Window window = getWindow();
        if (window != null) {
            // Gravity and size are set after setContentView, which the window needs first.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}

/*
 * Offers two confirm dialogs that share one DialogCallBack, one built from a custom layout and one
 * with system buttons. Each button tap reports the choice through the callback. Closing the dialog
 * with the back key or an outside tap calls neither callback method.
 */
package com.bridario.lib_common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bridario.lib_common.R;

/**
 * 通用确认对话框：带确认文字的按钮回调 setOnConfrimListener，另一个回调 setOnCancelListener
 */
public class MyDialogTool {

    /**
     * The method names are plain events, one per button, not setters.
     */
    public interface DialogCallBack {
        void setOnConfrimListener();

        void setOnCancelListener();
    }

    /**
     * The layout holds tv_title, tv_content, tv_sure (the confirm text) and tv_cancel.
     */
    public static void showCustomLayoutDialog(Context context, int layoutResId, String title, String content, String confirmText, final DialogCallBack callBack) {
        // Inflated without a parent because the AlertDialog supplies the container once setView is
        // applied.
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        // Declared final so both click handlers can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        TextView sure = view.findViewById(R.id.tv_sure);
        sure.setText(confirmText);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the callback can open another dialog without
                // this one still on screen.
                dialog.dismiss();
                callBack.setOnConfrimListener();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.setOnCancelListener();
            }
        });
        dialog.show();
    }

    public static void showCustomDialog(Context context, String content, String confirmText, String cancelText, final DialogCallBack callBack) {
        // The builder's buttons dismiss the dialog themselves, so these callbacks need not.
        new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.setOnConfrimListener();
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.setOnCancelListener();
                    }
                })
                .show();
    }
}

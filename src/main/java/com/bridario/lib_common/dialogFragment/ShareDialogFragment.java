/*
 * Asks whether to share the app. Tapping 分享 sends a plain-text invitation through the system
 * chooser titled 分享到, and 取消 only closes the dialog.
 */
package com.bridario.lib_common.dialogFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

/**
 * 通过系统分享把应用分享给好友
 */
public class ShareDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("分享")
                .setMessage("把应用分享给家人和朋友，一起守护彼此的位置安全")
                .setNegativeButton("取消", null)
                .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, "我在用家人定位，快来和我一起共享位置吧");
                        // The chooser lists every app that accepts ACTION_SEND with text/plain and
                        // skips any saved default, so the user picks each time.
                        startActivity(Intent.createChooser(intent, "分享到"));
                    }
                })
                .create();
    }
}

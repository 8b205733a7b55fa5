/*
 * Shows a dialog with one text field. Tapping 确定 posts a SetNickNameEvent with the typed text on
 * the default EventBus, and 取消 only closes the dialog.
 */
package com.bridario.lib_common.dialogFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.bridario.lib_common.event.SetNickNameEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入昵称，确定后发出 SetNickNameEvent
 */
public class SetNickNameDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Declared final so the click listener can still read it when 确定 is tapped.
        final EditText editText = new EditText(getActivity());
        editText.setHint("请输入昵称");
        return new AlertDialog.Builder(getActivity())
                .setTitle("设置昵称")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is sent exactly as typed, so an empty field posts an empty
                        // string.
                        EventBus.getDefault().post(new SetNickNameEvent(editText.getText().toString()));
                    }
                })
                .create();
    }
}

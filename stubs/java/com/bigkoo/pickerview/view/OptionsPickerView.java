/*
 * Stand-in for Android-PickerView's OptionsPickerView: a dialog listing the options; choosing one
 * and pressing 确定 calls onOptionsSelect(index, 0, 0, view).
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView {
    private final Dialog dialog;
    private final LinearLayout container;
    private final ListView listView;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener) {
        // This stub always builds a Dialog, while in Android-PickerView getDialog gives one only
        // when the builder set isDialog(true).
        dialog = new Dialog(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        final Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = listView.getCheckedItemPosition();
                if (index != ListView.INVALID_POSITION) {
                    listener.onOptionsSelect(index, 0, 0, v);
                }
                dialog.dismiss();
            }
        });
        container.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        container.addView(submit);
        dialog.setContentView(container);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void setPicker(List<String> options) {
        listView.setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_single_choice, options));
        listView.setItemChecked(0, true);
    }

    public void show() {
        dialog.show();
    }
}

/*
 * Lets the user add a person to watch by phone number. Tapping the confirm button posts the typed
 * number to /v1/watch/add. Once the request succeeds, the screen shows a toast and closes.
 */
package com.bridario.module_seventh.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.netRequestUtil.NetRequestUtil;
import com.bridario.lib_common.netRequestUtil.NetSuccessResultCallback;
import com.bridario.module_seventh.R;

/**
 * 添加关心的人
 */
public class SeventhAddLoveTaActivity extends BaseActivity {
    private EditText mEtPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seventh_add_love_ta);
        initTopbar("添加关心的人");
        mEtPhone = findViewById(R.id.et_phone);
        findViewById(R.id.rl_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });
    }

    /**
     * Only emptiness is checked, so any non-empty text, including spaces, is sent as typed. An
     * empty field shows a toast and sends no request.
     */
    private void add() {
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            ToastUtils.showLong("请输入手机号");
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("phone", mEtPhone.getText().toString());
        NetRequestUtil.netSuccessRequest(this, params, "/v1/watch/add", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String resultData) {
                ToastUtils.showLong("添加成功");
                finish();
            }
        });
    }
}

/*
 * Logs in with a phone number alone. The number is posted to /v1/user/login, and on success the
 * returned session fields are saved through UserInfoManager before the screen closes.
 */
package com.bridario.module_seventh.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.netRequestUtil.NetRequestUtil;
import com.bridario.lib_common.netRequestUtil.NetSuccessResultCallback;
import com.bridario.module_seventh.R;

/**
 * 手机号登录
 */
public class SeventhLoginActivity extends BaseActivity {
    private EditText mEtPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seventh_login);
        initTopbar("登录");
        mEtPhone = findViewById(R.id.et_phone);
        findViewById(R.id.rl_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        String phone = mEtPhone.getText().toString();
        // An empty number shows a toast and sends nothing; no other format check is made.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号");
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("phone", phone);
        NetRequestUtil.netSuccessRequest(this, params, "/v1/user/login", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String resultData) {
                // Reads token, id, avatar, accid and imToken from the response object. fastjson's
                // getIntValue gives 0 when id is missing, and getString gives null for a missing
                // text field.
                JSONObject data = JSON.parseObject(resultData);
                UserInfoManager.setUserToken(data.getString("token"));
                UserInfoManager.setUserId(data.getIntValue("id"));
                UserInfoManager.setUserAvatar(data.getString("avatar"));
                UserInfoManager.setUserNimAccid(data.getString("accid"));
                UserInfoManager.setUserNimToken(data.getString("imToken"));
                // The screen closes only after every field has been stored, so the new login state
                // is already saved when it goes away.
                finish();
            }
        });
    }
}

/*
 * Sends a form POST to ApiConfig.BASE_URL plus a path on the shared OkHttp client, with the saved
 * token in a token header. Results come back on the main thread. A network error shows a toast,
 * code 200 passes the data field's text to the callback, and any other code shows the msg field as
 * a toast. The callback runs only on success, so callers receive nothing when a request fails.
 */
package com.bridario.lib_common.netRequestUtil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bridario.lib_common.UserInfoManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求：参数以表单提交到 ApiConfig.BASE_URL + path，返回 {"code":..,"msg":..,"data":..}
 */
public class NetRequestUtil {
    /**
     * Shared with PostToUPaiYunUtil, so both use one connection pool and one dispatcher.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public static void netSuccessRequest(Context context, Map<String, String> params, String path, final NetSuccessResultCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        // Null params send an empty form.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder()
                .url(ApiConfig.BASE_URL + path)
                .header("token", UserInfoManager.getUserToken())
                .post(form.build())
                .build();
        // OkHttp calls back on its own threads; posting to this main-thread handler lets toasts
        // and callbacks touch views.
        final Handler handler = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong("网络连接失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Read here on the OkHttp thread because string() does blocking I/O and closes the
                // body; only the text is passed to the main thread.
                final String body = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject json = JSON.parseObject(body);
                        // For example, {"code":200,"data":{"id":1}} passes {"id":1} as text to
                        // onSuccess, {"code":500,"msg":"x"} toasts "x", and a missing code reads
                        // as 0.
                        if (json.getIntValue("code") == 200) {
                            callback.onSuccess(json.getString("data"));
                        } else {
                            ToastUtils.showLong(json.getString("msg"));
                        }
                    }
                });
            }
        });
    }
}

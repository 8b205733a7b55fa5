/*
 * Uploads one local image file as multipart field "file" to BASE_URL + "/v1/upload", with the
 * token header, on NetRequestUtil's shared client. Unlike netSuccessRequest, every outcome reaches
 * the caller on the main thread. Network errors and non-200 codes go to onFail, and success passes
 * the data field to onSuccess.
 */
package com.bridario.lib_common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.callback.PostToUPaiYunCallback;
import com.bridario.lib_common.netRequestUtil.ApiConfig;
import com.bridario.lib_common.netRequestUtil.NetRequestUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传图片到服务器的 /v1/upload，成功时回调图片地址
 */
public class PostToUPaiYunUtil {

    public static void postImgToUPaiYun(Context context, String path, final PostToUPaiYunCallback callback) {
        // The file is read only when the body is sent, so it must still exist at that point.
        File file = new File(path);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("image/*")))
                .build();
        Request request = new Request.Builder()
                .url(ApiConfig.BASE_URL + "/v1/upload")
                .header("token", UserInfoManager.getUserToken())
                .post(body)
                .build();
        final Handler handler = new Handler(Looper.getMainLooper());
        NetRequestUtil.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null exception message becomes "null", so onFail always receives text.
                        callback.onFail(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read and parsed on the OkHttp thread, and only the parsed object is
                // passed to the main thread.
                final JSONObject json = JSON.parseObject(response.body().string());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A missing code reads as 0, so the msg field goes to onFail.
                        if (json.getIntValue("code") == 200) {
                            callback.onSuccess(json.getString("data"));
                        } else {
                            callback.onFail(json.getString("msg"));
                        }
                    }
                });
            }
        });
    }
}

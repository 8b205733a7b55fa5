package com.bridario.lib_common.netRequestUtil;

/**
 * 接口返回 code 200 时回调，resultData 为 data 字段的 JSON 文本
 */
public interface NetSuccessResultCallback {
    void onSuccess(String resultData);
}

/*
 * Receives the outcome of PostToUPaiYunUtil.postImgToUPaiYun, on the main thread.
 */
package com.bridario.lib_common.callback;

/**
 * 图片上传结果
 */
public interface PostToUPaiYunCallback {
    void onSuccess(String postInfo);

    void onFail(String s);
}

/*
 * Immutable holder of one image file path, set in the constructor.
 */
package com.bridario.lib_common.event;

/**
 * 选择并裁剪好的头像图片路径
 */
public class SendImgPathEvent {
    private final String path;

    public SendImgPathEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

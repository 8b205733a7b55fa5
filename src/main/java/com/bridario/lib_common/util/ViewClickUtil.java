package com.bridario.lib_common.util;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class ViewClickUtil {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * @return false for a tap within 500 ms of the last accepted one
     */
    public static boolean singleClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}

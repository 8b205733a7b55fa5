/*
 * Writes verbose log lines.
 */
package com.bridario.lib_common.util;

import android.util.Log;

/**
 * 日志
 */
public class L {
    public static void v(String tag, String msg) {
        // A null msg is logged as "null".
        Log.v(tag, String.valueOf(msg));
    }
}

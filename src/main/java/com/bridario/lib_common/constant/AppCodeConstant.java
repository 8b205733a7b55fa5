/*
 * Fixes the UI style at build time; because APP_UI is 7 and not 2, isBelongSecondUI returns false.
 */
package com.bridario.lib_common.constant;

/**
 * 当前应用使用的界面风格
 */
public class AppCodeConstant {
    public static final int SECOND_UI = 2;
    public static final int SEVENTH_UI = 7;
    public static final int APP_UI = SEVENTH_UI;

    public static boolean isBelongSecondUI() {
        return APP_UI == SECOND_UI;
    }
}

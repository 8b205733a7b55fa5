/*
 * Stores the signed-in user's token, id, avatar, address, chat account and chat token, plus the
 * selected tab, in the "user_info" preferences file under the keys below. Every getter and setter
 * goes through sp(), so all of them read and write one shared store. Setters use apply(), which
 * updates the in-memory values at once and writes them to disk later. Missing keys read as "" for
 * text, 0 for numbers and false for the flag.
 */
package com.bridario.lib_common;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 当前用户的登录信息，保存在 SharedPreferences 中
 */
public class UserInfoManager {
    private static final String TOKEN = "token";
    private static final String USER_ID = "userId";
    private static final String AVATAR = "avatar";
    private static final String ADDRESS = "address";
    private static final String IS_FREE = "isFree";
    private static final String CUR_TAB_INDEX = "curTabIndex";
    private static final String NIM_ACCID = "nimAccid";
    private static final String NIM_TOKEN = "nimToken";

    /**
     * Reaches the file through the application from Utils.getApp(), so Utils must be initialised
     * before any getter or setter runs.
     */
    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public static String getUserToken() {
        return sp().getString(TOKEN, "");
    }

    public static void setUserToken(String token) {
        sp().edit().putString(TOKEN, token).apply();
    }

    public static int getUserId() {
        return sp().getInt(USER_ID, 0);
    }

    public static void setUserId(int userId) {
        sp().edit().putInt(USER_ID, userId).apply();
    }

    public static String getUserAvatar() {
        return sp().getString(AVATAR, "");
    }

    public static void setUserAvatar(String avatar) {
        sp().edit().putString(AVATAR, avatar).apply();
    }

    public static String getAddressInfo() {
        return sp().getString(ADDRESS, "");
    }

    public static void setAddressInfo(String address) {
        sp().edit().putString(ADDRESS, address).apply();
    }

    /**
     * 免审核模式，未设置时为 false
     */
    public static boolean getIsFree() {
        return sp().getBoolean(IS_FREE, false);
    }

    public static int getCurTabIndex() {
        return sp().getInt(CUR_TAB_INDEX, 0);
    }

    public static void setCurTabIndex(int index) {
        sp().edit().putInt(CUR_TAB_INDEX, index).apply();
    }

    public static String getUserNimAccid() {
        return sp().getString(NIM_ACCID, "");
    }

    public static void setUserNimAccid(String accid) {
        sp().edit().putString(NIM_ACCID, accid).apply();
    }

    public static String getUserNimToken() {
        return sp().getString(NIM_TOKEN, "");
    }

    public static void setUserNimToken(String token) {
        sp().edit().putString(NIM_TOKEN, token).apply();
    }

    /**
     * 清除账号数据，当前标签页属于界面状态，保留
     */
    public static void removeAllData() {
        // The editor applies clear() before its puts, whatever order they are called in, so the
        // tab index read here survives the wipe. For example, a saved index of 2 is still 2
        // afterwards, while the token becomes "" and the id becomes 0.
        sp().edit().clear().putInt(CUR_TAB_INDEX, getCurTabIndex()).apply();
    }
}

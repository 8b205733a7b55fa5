package com.bridario.lib_common;

import com.blankj.utilcode.util.SPUtils;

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

    public static String getUserToken() {
        return SPUtils.getInstance().getString(TOKEN, "");
    }

    public static void setUserToken(String token) {
        SPUtils.getInstance().put(TOKEN, token);
    }

    public static int getUserId() {
        return SPUtils.getInstance().getInt(USER_ID, 0);
    }

    public static void setUserId(int userId) {
        SPUtils.getInstance().put(USER_ID, userId);
    }

    public static String getUserAvatar() {
        return SPUtils.getInstance().getString(AVATAR, "");
    }

    public static void setUserAvatar(String avatar) {
        SPUtils.getInstance().put(AVATAR, avatar);
    }

    public static String getAddressInfo() {
        return SPUtils.getInstance().getString(ADDRESS, "");
    }

    public static void setAddressInfo(String address) {
        SPUtils.getInstance().put(ADDRESS, address);
    }

    /**
     * 免审核模式，未设置时为 false
     */
    public static boolean getIsFree() {
        return SPUtils.getInstance().getBoolean(IS_FREE, false);
    }

    public static int getCurTabIndex() {
        return SPUtils.getInstance().getInt(CUR_TAB_INDEX, 0);
    }

    public static void setCurTabIndex(int index) {
        SPUtils.getInstance().put(CUR_TAB_INDEX, index);
    }

    public static String getUserNimAccid() {
        return SPUtils.getInstance().getString(NIM_ACCID, "");
    }

    public static void setUserNimAccid(String accid) {
        SPUtils.getInstance().put(NIM_ACCID, accid);
    }

    public static String getUserNimToken() {
        return SPUtils.getInstance().getString(NIM_TOKEN, "");
    }

    public static void setUserNimToken(String token) {
        SPUtils.getInstance().put(NIM_TOKEN, token);
    }

    public static void removeAllData() {
        SPUtils.getInstance().clear();
    }
}

/*
 * Carries the user profile returned by baseInfo: id, name, phone, avatar address and an int VIP
 * flag, filled through the setters.
 */
package com.bridario.lib_common.bean;

/**
 * /v1/user/baseInfo 返回的用户信息
 */
public class UserInfo {
    private int id;
    private String name;
    private String phone;
    private String avatar;
    /**
     * Kept as the int the response carries, so callers compare it against numbers rather than true
     * or false.
     */
    private int isVip;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}

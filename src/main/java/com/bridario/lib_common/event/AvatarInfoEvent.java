/*
 * Immutable holder of a user's nickname, phone number and avatar address, all set once in the
 * constructor.
 */
package com.bridario.lib_common.event;

/**
 * 用户昵称、手机号和头像
 */
public class AvatarInfoEvent {
    private final String name;
    private final String phone;
    private final String avatar;

    public AvatarInfoEvent(String name, String phone, String avatar) {
        this.name = name;
        this.phone = phone;
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }
}

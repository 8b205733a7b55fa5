/*
 * Immutable holder of the nickname text that SetNickNameDialogFragment posts on EventBus.
 */
package com.bridario.lib_common.event;

/**
 * 设置昵称
 */
public class SetNickNameEvent {
    private final String nickName;

    public SetNickNameEvent(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}

package com.bridario.lib_common.event;

/**
 * 退出登录或注销账号
 */
public class LogoutEvent {
}

/*
 * Builds the server root address and, from it, the help, service, agreement and privacy page
 * addresses.
 */
package com.bridario.lib_common.netRequestUtil;

/**
 * 服务器地址：系统属性 seventh.baseUrl，默认为本机 8787 端口（stubs/server 的后端替身）
 */
public class ApiConfig {
    public static final String BASE_URL = System.getProperty("seventh.baseUrl", "http://localhost:8787");

    public static final String HelpAndFeedbackUrl = BASE_URL + "/page/help";
    public static final String ServicePageUrl = BASE_URL + "/page/service";
    public static final String UserAgreementUrl = BASE_URL + "/page/agreement";
    public static final String PrivacyAgreementUrl = BASE_URL + "/page/privacy";
}

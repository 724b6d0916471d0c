/*
 * Shared constants: placeholder SDK keys, preference key names, the three membership codes
 * returned by MyApplication.checkMember, and two mutable process-wide flags.
 */
package com.zq.mpsafe.global;

public class AppConstant {

    public final static String umengId = "YOUR_UMENG_APPKEY";//友盟AppKey
    public final static String buglyId ="YOUR_BUGLY_APPID";//崩溃分析id


    public final static Object APP_CODE = "mpsafe";
    public static final String loginFlag = "SettingFlag";//用户是否登录成功

    public static final String memberFlag = "member";//用户是否为会员

    public static final String loginToken = "app_sso_token";//用户登录Token

    public static final String phoneNumber = "phonenumber";//用户手机号

    public static final String paySwitch = "paySwitch";//用户支付开关

    public static final String adSwitch = "advertisingSwitch";//广告开关

    /**
     * These codes are what checkMember returns; isMember is 0, which is also the result whenever
     * the pay switch is off.
     */
    public static final int notLogin = 1; //未登录

    public static final int notMember = 2; //非会员

    public static final int isMember = 0; //是会员


    /**
     * These are not final, so any code may set them, and they start false in each new process.
     */
    public static boolean isWXPaySuccess = false;
    public static boolean updateCancel = false;


}

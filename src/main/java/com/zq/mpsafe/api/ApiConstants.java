/*
 * Holds the server root, page URLs built from it, and a map from host type ids to the base URL
 * Retrofit uses.
 */
package com.zq.mpsafe.api;

import com.zq.mpsafe.global.AppConstant;

/**
 * @describe api接口常量存放类
 */
public class ApiConstants {

    /**
     * 正式
     */
    public static final String NETEAST_HOST = "https://server.example/";
    /**
     * Both protocol page URLs are fixed when the class loads, with AppConstant.APP_CODE inserted
     * into the query.
     */
    public static final String MINE_PRIVATE = NETEAST_HOST + "app/protocol/privacy?appCode=" + AppConstant.APP_CODE + "&channelAbbreviation=umeng";
    public static final String MINE_USER_PRODUCT = NETEAST_HOST + "app/protocol/user?appCode=" + AppConstant.APP_CODE + "&channelAbbreviation=umeng";


    /**
     * Host types 1 and 3 both map to NETEAST_HOST; any other value, such as GANK_GIRL_PHOTO (2),
     * returns an empty string.
     */
    public static String getHost(int hostType) {
        String host = "";
        switch (hostType) {
            case HostType.NETEASE_NEWS_VIDEO:
                host = NETEAST_HOST;
                break;
            case HostType.NEWS_APPLICATION_INIT:
                host = NETEAST_HOST;
                break;
        }
        return host;
    }
}

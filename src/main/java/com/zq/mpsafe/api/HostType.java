package com.zq.mpsafe.api;

/**
 * @describe 获取域名，初始化Retrofit和Api，这里的作用是有多个域名的情况下，可以传入不同的Host得到不同的Api
 */

public class HostType {
    //新闻js接口
    public static final int NETEASE_NEWS_VIDEO = 1;
    //妹子图片接口
    public static final int GANK_GIRL_PHOTO = 2;
    //新闻接口
    public static final int NEWS_APPLICATION_INIT = 3;

    /**
     * 总类型数量
     */
    public static final int TYPE_COUNT = 3;
}

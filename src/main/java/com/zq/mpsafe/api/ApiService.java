/*
 * Declares the server endpoints as a Retrofit interface whose working implementation
 * Api.getDefault builds. Every method is a form-encoded POST. The first argument goes out as the
 * Cache-Control request header, normally the value of Api.getCacheControl, which the cache
 * interceptor in Api then reads. Each map entry becomes one form field, and Retrofit rejects null
 * keys or values in that map with IllegalArgumentException. Each method returns an rx.Observable
 * from the RxJava call adapter, which sends the request when the Observable is subscribed, and
 * Gson parses the body into the bean type named in the return type. Several pairs of methods post
 * to the same path.
 */
package com.zq.mpsafe.api;

import com.zq.mpsafe.bean.BaseBean;
import com.zq.mpsafe.bean.BaseDataBean;
import com.zq.mpsafe.bean.BaseDataListBean;
import com.zq.mpsafe.bean.BaseDataStringBean;
import com.zq.mpsafe.bean.ListBaseBean;
import com.zq.mpsafe.bean.TreeAppMaterialListBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @describe api
 */
public interface ApiService {

    /**
     * 列表/公共配置获取/是否支付接口等
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/resources/getAppControlInfo")
    Observable<BaseDataBean> getPayStatusInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * Posts to the tree variant of the material list and parses into TreeAppMaterialListBean. By
     * contrast, getOfficeHomeList and getPhotoTextList post to getAppMaterialList and yield a
     * plain BaseBean.
     */
    @FormUrlEncoded
    @POST("app/resources/treeAppMaterialList")
    Observable<TreeAppMaterialListBean> treeAppMaterialList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 获取列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/resources/getAppMaterialList")
    Observable<BaseBean> getOfficeHomeList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 获取列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("images/list")
    Observable<BaseBean> getImageList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 获取列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/resources/getAppMaterialList")
    Observable<BaseBean> getPhotoTextList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 不支付闭屏广告
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("content/get_nav.html")
    Observable<BaseDataBean> getSplashAdvert(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * Posts open-screen report fields and reads the reply as a BaseBean, so only the fields
     * BaseBean declares are kept from the response.
     */
    @FormUrlEncoded
    @POST("app/resources/appOpenScreenDataReport")
    Observable<BaseBean> putApplicationInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 登录接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/sso/login")
    Observable<BaseDataBean> getLoginInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 登录接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/sso/login")
    Observable<BaseDataBean> userLogin(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * Sits under app/sso with login, logout and registered; which fields the check needs is
     * decided by the map the caller builds.
     */
    @FormUrlEncoded
    @POST("app/sso/loginCheck")
    Observable<BaseDataBean> userLoginCheck(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * Logout parses into BaseDataBean, as the other app/sso calls do.
     */
    @FormUrlEncoded
    @POST("app/sso/logout")
    Observable<BaseDataBean> userLogout(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * The only call under app/extra; like most calls here it parses into BaseDataBean.
     */
    @FormUrlEncoded
    @POST("app/extra/pay_countdown")
    Observable<BaseDataBean> getPayCountdown(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 注销接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/member/destroy")
    Observable<BaseDataBean> getLoginOffMemberInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 注销信息接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/member/destroy")
    Observable<BaseDataBean> userDestory(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 注册信息接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/sso/registered")
    Observable<BaseDataBean> getRegisterInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * Same path, arguments and bean as getRegisterInfo, so the two produce identical requests for
     * identical arguments and either can be used.
     */
    @FormUrlEncoded
    @POST("app/sso/registered")
    Observable<BaseDataBean> userRegistered(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 获取AppArticle
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/app/resources/getAppArticleList")
    Observable<BaseDataListBean> getAppArticleList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * Shares content/get_nav.html and BaseDataBean with getSplashAdvert; only the field map the
     * caller builds tells the two requests apart.
     */
    @FormUrlEncoded
    @POST("content/get_nav.html")
    Observable<BaseDataBean> getCommonUpdateInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 获取验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/resources/sendAuthCode")
    Observable<BaseDataStringBean> getRegisterVerifyInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 获取验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/resources/sendAuthCode")
    Observable<BaseDataBean> sendSMS(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 获取问题反馈
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/feedback/add")
    Observable<BaseDataBean> getQuestionInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 获取贵宾权益列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/member/getAppMemberPlan")
    Observable<ListBaseBean> getAppMemberPlan(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 获取更新信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/resources/getAppVersionInfo")
    Observable<BaseDataBean> getAppUpdateInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 获取联系客服信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/resources/getSysCustomerService")
    Observable<BaseDataBean> getContactInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);
    /**
     * Same path, arguments and bean as getContactInfo, so both return the same customer service
     * data for the same map.
     */
    @FormUrlEncoded
    @POST("app/resources/getSysCustomerService")
    Observable<BaseDataBean> getSysCustomerService(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);
    /**
     * 获取微信订单信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("pay/wxPay/appPay")
    Observable<BaseDataBean> wxPay(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);
    /**
     * 获取支付订单信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("pay/aliPay/appPay")
    Observable<BaseDataBean> aliPay(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 获取用户信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/member/getMemberInfo")
    Observable<BaseDataBean> getUserInformationInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 获取用户信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/member/getMemberInfo")
    Observable<BaseDataBean> getMemberInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 修改密码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/member/forgetPassword")
    Observable<BaseDataBean> getChangePasswordInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 修改密码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/member/forgetPassword")
    Observable<BaseDataBean> forgetPassword(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 目录树
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/read/getChapterTree")
    Observable<BaseDataListBean> getChapterTree(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 获取章节内容
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/read/getChapterContent")
    Observable<BaseDataBean> getChapterContent(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 获取上下章
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/read/getAdjacentChapterContent")
    Observable<BaseDataBean> getAdjacentChapterContent(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 获取阅读记录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/read/getReadingRecord")
    Observable<BaseDataBean> getReadingRecord(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * Parses into BaseDataListBean, like getChapterTree, but posts to getChapterList instead of
     * getChapterTree.
     */
    @FormUrlEncoded
    @POST("app/read/getChapterList")
    Observable<BaseDataListBean> getChapterList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * The path starts with a slash, so Retrofit resolves it against the host root and drops any
     * path in the base URL. NETEAST_HOST has nothing after its root, so this reaches the same
     * endpoint a relative path would; getAppArticleList works the same way.
     */
    @FormUrlEncoded
    @POST("/app/resources/getConfigData")
    Observable<BaseDataBean> getConfigData(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * Parses into BaseBean rather than BaseDataBean, as the list and report calls do.
     */
    @FormUrlEncoded
    @POST("app/resources/getMemberJurisdiction")
    Observable<BaseBean> getMemberJurisdiction(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * 添加阅读记录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/read/addReadingRecord")
    Observable<BaseDataBean> addReadingRecord(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

}

/*
 * Builds and caches one Retrofit-backed ApiService per host type, each on an OkHttp client that
 * adds headers, rewrites caching headers by network state and keeps a 100 MB disk cache.
 * getDefault and getOkHttpClient build an Api on first use and store it in a static SparseArray
 * keyed by host type, so later calls reuse it. A request passes the cache rewrite interceptor,
 * then the header interceptor, then the logger, and the cache interceptor runs once more on the
 * network exchange. getCacheControl supplies the Cache-Control value that callers pass into
 * ApiService methods.
 */
package com.zq.mpsafe.api;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.commonutils.NetWorkUtils;
import com.zq.mpsafe.BuildConfig;
import com.zq.mpsafe.global.MyApplication;
import com.zq.mpsafe.utils.MyUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    /**
     * 800 * 1000 ms is 800 seconds, used for both the connect and the read timeout.
     */
    public static final int CONNECT_TIME_OUT = 800 * 1000;
    public static final int READ_TIME_OUT = 800 * 1000;

    /**
     * getCacheControl hands out max-age=0 while online. Offline it hands out only-if-cached with a
     * max-stale of 172800 seconds, which equals CACHE_STALE_SEC (60*60*24*2).
     */
    private static final String CACHE_CONTROL_AGE = "max-age=0";
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=172800";
    /**
     * 设缓存有效期为两天
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;

    /**
     * Keyed by HostType value; TYPE_COUNT is only the starting capacity.
     */
    private static final SparseArray<Api> sRetrofitManager = new SparseArray<>(HostType.TYPE_COUNT);
    public ApiService movieService;
    public OkHttpClient okHttpClient;
    public Retrofit retrofit;

    private Api(int hostType) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Bodies are logged only when BuildConfig.DEBUG is true; it is false in this build, so
        // logging is off.
        httpLoggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);


        /**
         * 设置缓存路径
         */
        File httpCacheDirectory = new File(BaseApplication.getAppContext().getCacheDir(), "cache");
        /**
         * 设置缓存 100M
         */
        Cache cache = new Cache(httpCacheDirectory, 100 * 1024 * 1024);

        // The token is computed again for each request from a fixed prefix joined to
        // MyUtils.getDate(), so it follows whatever that call returns at send time.
        Interceptor headerInterceptor = chain -> {
            Request request = chain.request()
                    .newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("app_check_token", MyApplication.getToken("YOUR_TOKEN_SALT" + MyUtils.getDate()))
                    .build();
            return chain.proceed(request);
        };

        try {
            // mRewriteCacheControlInterceptor is declared below, but instance field initializers
            // run before the constructor body, so it is already set here. Registered as both an
            // application and a network interceptor, it runs before the cache is consulted and
            // again on the network response.
            okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                    .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(mRewriteCacheControlInterceptor)
                    .addNetworkInterceptor(mRewriteCacheControlInterceptor)
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(httpLoggingInterceptor)
                    .cache(cache)
                    .build();

            // serializeNulls writes null fields as JSON null, and the date pattern applies
            // whenever Gson reads or writes Date fields.
            Gson gsonBuilder = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    .serializeNulls()
                    .create();

            // The RxJava adapter lets ApiService methods return rx.Observable; the base URL comes
            // from ApiConstants.getHost for this host type.
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gsonBuilder))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(ApiConstants.getHost(hostType))
                    .build();
            movieService = retrofit.create(ApiService.class);
        } catch (Exception e) {
        }
    }

    public static ApiService getDefault(int hostType) {
        // The first call for a host type builds its client and service; later calls return the
        // same service.
        Api retrofitManager = sRetrofitManager.get(hostType);
        if (retrofitManager == null) {
            retrofitManager = new Api(hostType);
            sRetrofitManager.put(hostType, retrofitManager);
        }
        return retrofitManager.movieService;
    }

    public static OkHttpClient getOkHttpClient() {
        // Reads the NETEASE_NEWS_VIDEO entry, so it shares the instance that
        // getDefault(HostType.NETEASE_NEWS_VIDEO) creates or reuses.
        Api retrofitManager = sRetrofitManager.get(HostType.NETEASE_NEWS_VIDEO);
        if (retrofitManager == null) {
            retrofitManager = new Api(HostType.NETEASE_NEWS_VIDEO);
            sRetrofitManager.put(HostType.NETEASE_NEWS_VIDEO, retrofitManager);
        }
        return retrofitManager.okHttpClient;
    }

    public static String getCacheControl() {
        // Connectivity is checked at call time, so the value can change between calls.
        return NetWorkUtils.isNetConnected(BaseApplication.getAppContext()) ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
    }

    /**
     * 云端响应头拦截器，用来配置缓存策略
     */
    private final Interceptor mRewriteCacheControlInterceptor = chain -> {
        Request request = chain.request();
        // The caller's Cache-Control header as given, for example max-age=0 from getCacheControl,
        // or empty if none was set.
        String cacheControl = request.cacheControl().toString();
        if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
            // Offline with no header, the request becomes FORCE_NETWORK; offline with a header, it
            // becomes FORCE_CACHE, which lets only the cache answer it.
            request = request.newBuilder()
                    .cacheControl(TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                    .build();
        }
        try {
            Response response = chain.proceed(request);
            if (NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
                return response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                return response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_SEC)
                        .removeHeader("Pragma")
                        .build();
            }
        } catch (Exception e) {
            throw e;
        }
    };
}

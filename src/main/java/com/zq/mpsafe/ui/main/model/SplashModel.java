/*
 * Builds the startup requests for member, pay status, user details, splash advert, common
 * settings, customer service, login check and config. Each one passes the parameter map and
 * cache-control value to a service call and wraps it with Requests.io, so work runs on the io
 * scheduler and results arrive on the main thread. SplashPresenter subscribes to these.
 */
package com.zq.mpsafe.ui.main.model;

import static com.zq.mpsafe.ui.main.model.Requests.io;

import com.zq.mpsafe.api.Api;
import com.zq.mpsafe.api.HostType;
import com.zq.mpsafe.bean.BaseDataBean;
import com.zq.mpsafe.ui.main.contract.SplashContract;

import java.util.Map;

import rx.Observable;

/**
 * Sends the SplashContract requests to the server; each answer arrives on the main thread.
 */
public class SplashModel implements SplashContract.Model {

    @Override
    public Observable<BaseDataBean> getMemberInfo(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getMemberInfo(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> getPayStatusInfo(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getPayStatusInfo(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> getUserInformationInfo(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getUserInformationInfo(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> getSplashAdvertInfo(Map<String, Object> map) {
        // The names differ here: getSplashAdvertInfo calls the service's getSplashAdvert.
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getSplashAdvert(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> getSettingCommonInfo(Map<String, Object> map) {
        // The names differ here: getSettingCommonInfo calls the service's getCommonUpdateInfo, so
        // a search for one name will not find the other.
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getCommonUpdateInfo(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> getSysCustomerService(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getSysCustomerService(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> userLoginCheck(Map<String, Object> map) {
        // This is the same service call as UserModel.userLoginCheck.
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).userLoginCheck(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> getConfigData(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getConfigData(Api.getCacheControl(), map));
    }
}

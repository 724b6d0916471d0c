/*
 * Builds the home-screen requests. Each method hands the parameter map and the cache-control value
 * to the service call of the same name and wraps the result with Requests.io. HomePresenter
 * subscribes to these.
 */
package com.zq.mpsafe.ui.main.model;

import static com.zq.mpsafe.ui.main.model.Requests.io;

import com.zq.mpsafe.api.Api;
import com.zq.mpsafe.api.HostType;
import com.zq.mpsafe.bean.BaseBean;
import com.zq.mpsafe.bean.BaseDataBean;
import com.zq.mpsafe.ui.main.contract.HomeContract;

import java.util.Map;

import rx.Observable;

/**
 * Sends the HomeContract requests to the server; each answer arrives on the main thread.
 */
public class HomeModel implements HomeContract.Model {

    @Override
    public Observable<BaseDataBean> getAppUpdateInfo(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getAppUpdateInfo(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseBean> putApplicationInfo(Map<String, Object> map) {
        // This call answers with a plain BaseBean, so its result carries just code and msg, with
        // no data.
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).putApplicationInfo(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> getQuestionInfo(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getQuestionInfo(Api.getCacheControl(), map));
    }
}

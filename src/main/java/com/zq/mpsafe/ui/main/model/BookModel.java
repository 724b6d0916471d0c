/*
 * Builds the reading-screen requests. Each method passes the caller's parameter map, with the
 * value from Api.getCacheControl(), to the matching call of the service from
 * Api.getDefault(HostType.NETEASE_NEWS_VIDEO). It then wraps the Observable in Requests.io, so the
 * call runs on the io scheduler and its result is observed on the main thread. BookPresenter
 * subscribes to these.
 */
package com.zq.mpsafe.ui.main.model;

import static com.zq.mpsafe.ui.main.model.Requests.io;

import com.zq.mpsafe.api.Api;
import com.zq.mpsafe.api.HostType;
import com.zq.mpsafe.bean.BaseDataBean;
import com.zq.mpsafe.bean.BaseDataListBean;
import com.zq.mpsafe.ui.main.contract.BookContract;

import java.util.Map;

import rx.Observable;

/**
 * Sends the BookContract requests to the server; each answer arrives on the main thread.
 */
public class BookModel implements BookContract.Model {

    @Override
    public Observable<BaseDataBean> getChapterContent(Map<String, Object> map) {
        // The map goes through unchanged; its keys must be those the server expects for this call.
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getChapterContent(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> getAdjacentChapterContent(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getAdjacentChapterContent(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> addReadingRecord(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).addReadingRecord(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> getReadingRecord(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getReadingRecord(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataListBean> getChapterList(Map<String, Object> map) {
        // The chapter list and tree answer with BaseDataListBean, a list of DataBean; the other
        // four calls answer with one DataBean.
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getChapterList(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataListBean> getChapterTree(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getChapterTree(Api.getCacheControl(), map));
    }
}

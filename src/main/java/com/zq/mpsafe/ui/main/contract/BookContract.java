/*
 * Declares the request and response shapes for a chapter-reading screen split into Model, View and
 * Presenter. Each Model method takes a parameter map and yields an rx Observable. The Presenter
 * declares a void method with the same name and map, and View declares a matching callback whose
 * argument type equals what that Observable emits. No map keys are fixed here, so callers and
 * implementations must agree on them.
 */
package com.zq.mpsafe.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.zq.mpsafe.bean.BaseDataBean;
import com.zq.mpsafe.bean.BaseDataListBean;

import java.util.Map;

import rx.Observable;

public interface BookContract {
    interface Model extends BaseModel {
        Observable<BaseDataBean> getChapterContent(Map<String, Object> map);
        Observable<BaseDataBean> getAdjacentChapterContent(Map<String, Object> map);
        Observable<BaseDataBean> addReadingRecord(Map<String, Object> map);
        Observable<BaseDataBean> getReadingRecord(Map<String, Object> map);
        Observable<BaseDataListBean> getChapterList(Map<String, Object> map);
        Observable<BaseDataListBean> getChapterTree(Map<String, Object> map);

    }

    interface View extends BaseView {
        /**
         * Callbacks here use the lowercase prefixes returnget and returnadd, so implementations
         * must copy these exact names when overriding them.
         */
        void returngetChapterContent(BaseDataBean data);
        void returngetAdjacentChapterContent(BaseDataBean data);
        void returnaddReadingRecord(BaseDataBean data);
        void returngetReadingRecord(BaseDataBean data);
        void returngetChapterList(BaseDataListBean data);
        void returngetChapterTree(BaseDataListBean data);


    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getChapterContent(Map<String, Object> map);
        public abstract void getAdjacentChapterContent(Map<String, Object> map);
        public abstract void addReadingRecord(Map<String, Object> map);
        public abstract void getReadingRecord(Map<String, Object> map);
        public abstract void getChapterList(Map<String, Object> map);
        public abstract void getChapterTree(Map<String, Object> map);


    }
}

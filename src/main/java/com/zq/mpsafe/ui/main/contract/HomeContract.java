/*
 * Pairs three Home requests, each declared as a Model Observable, a same-named void Presenter
 * method and a View callback that takes the emitted type.
 */
package com.zq.mpsafe.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.zq.mpsafe.bean.BaseBean;
import com.zq.mpsafe.bean.BaseDataBean;

import java.util.Map;

import rx.Observable;

public interface HomeContract {
    interface Model extends BaseModel {
        Observable<BaseDataBean> getAppUpdateInfo(Map<String, Object> map);
        /**
         * Only this request emits the plain BaseBean rather than BaseDataBean. Its View callback
         * is returnApplicationInfo, so the put and return names do not line up.
         */
        Observable<BaseBean> putApplicationInfo(Map<String, Object> map);
        Observable<BaseDataBean> getQuestionInfo(Map<String, Object> map);

    }

    interface View extends BaseView {
        void returnAppUpdateInfo(BaseDataBean data);
        void returnApplicationInfo(BaseBean data);
        void returnQuestionInfo(BaseDataBean data);


    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAppUpdateInfo(Map<String, Object> map);
        public abstract void putApplicationInfo(Map<String, Object> map);
        public abstract void getQuestionInfo(Map<String, Object> map);

    }
}

/*
 * Declares eight start-up requests shared by a splash screen's Model, Presenter and View. Each
 * Model method maps a parameter map to an Observable of BaseDataBean, its same-named Presenter
 * method returns void, and View gets the result through a return-prefixed callback. All eight
 * share one response type, so the compiler cannot catch a result routed to the wrong callback.
 */
package com.zq.mpsafe.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.zq.mpsafe.bean.BaseDataBean;

import java.util.Map;

import rx.Observable;

public interface SplashContract {
    interface Model extends BaseModel {
        Observable<BaseDataBean> getMemberInfo(Map<String, Object> map);
        Observable<BaseDataBean> getPayStatusInfo(Map<String, Object> map);
        Observable<BaseDataBean> getUserInformationInfo(Map<String, Object> map);
        Observable<BaseDataBean> getSplashAdvertInfo(Map<String, Object> map);
        Observable<BaseDataBean> getSettingCommonInfo(Map<String, Object> map);
        Observable<BaseDataBean> getSysCustomerService(Map<String, Object> map);
        Observable<BaseDataBean> userLoginCheck(Map<String, Object> map);
        Observable<BaseDataBean> getConfigData(Map<String, Object> map);

    }

    interface View extends BaseView {
        /**
         * The fully qualified com.zq.mpsafe.bean.BaseDataBean in these three lines is the same
         * type as the imported BaseDataBean used below.
         */
        void returnGetMemberInfo(com.zq.mpsafe.bean.BaseDataBean data);
        void returnPayStatusInfo(com.zq.mpsafe.bean.BaseDataBean data);
        void returnUserInformationInfo(com.zq.mpsafe.bean.BaseDataBean data);
        /**
         * Two callbacks are named differently from their requests: getSplashAdvertInfo answers to
         * returnSplashAdvertData, and getSettingCommonInfo answers to returnCommonData.
         */
        void returnSplashAdvertData(BaseDataBean data);
        void returnCommonData(BaseDataBean data);
        void returnGetSysCustomerService(BaseDataBean data);
        void returnUserLoginCheck(BaseDataBean data);
        void returnGetConfigData(BaseDataBean data);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getMemberInfo(Map<String, Object> map);
        public abstract void getPayStatusInfo(Map<String, Object> map);
        public abstract void getUserInformationInfo(Map<String, Object> map);
        public abstract void getSplashAdvertInfo(Map<String, Object> map);
        public abstract void getSettingCommonInfo(Map<String, Object> map);
        public abstract void getSysCustomerService(Map<String, Object> map);
        public abstract void userLoginCheck(Map<String, Object> map);
        public abstract void getConfigData(Map<String, Object> map);

    }
}

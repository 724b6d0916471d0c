/*
 * Declares the fourteen account requests behind the user screens, from login and logout through
 * registration, SMS, password handling and member lookups. Each Model method turns a parameter map
 * into an Observable, and the Presenter repeats it as an abstract void method taking the same map.
 * View has one return-prefixed callback whose parameter type matches that Observable's element
 * type. Because the map is untyped, only the implementations decide which keys each request
 * expects.
 */
package com.zq.mpsafe.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.zq.mpsafe.bean.BaseDataBean;
import com.zq.mpsafe.bean.BaseDataStringBean;

import java.util.Map;

import rx.Observable;

public interface UserContract {
    interface Model extends BaseModel {
        Observable<BaseDataBean> userLogin(Map<String, Object> map);
        Observable<BaseDataBean> getRegisterInfo(Map<String, Object> map);
        Observable<BaseDataBean> sendSMS(Map<String, Object> map);
        Observable<BaseDataBean> getChangePasswordInfo(Map<String, Object> map);
        Observable<BaseDataBean> userLogout(Map<String, Object> map);
        Observable<BaseDataBean> getLoginInfo(Map<String, Object> map);
        /**
         * userLoginCheck and getMemberInfo are also declared in other contracts. These are
         * separate methods on this Model, so each contract's implementation and View callback has
         * to be written on its own.
         */
        Observable<BaseDataBean> userLoginCheck(Map<String, Object> map);
        /**
         * getRegisterVerifyInfo is the only request here that emits BaseDataStringBean, while the
         * other thirteen emit BaseDataBean. Its callback returnRegisterVerifyInfo is therefore the
         * only one with a different parameter type.
         */
        Observable<BaseDataStringBean> getRegisterVerifyInfo(Map<String, Object> map);
        Observable<BaseDataBean> userDestory(Map<String, Object> map);
        Observable<BaseDataBean> getLoginOffMemberInfo(Map<String, Object> map);
        Observable<BaseDataBean> userRegistered(Map<String, Object> map);
        Observable<BaseDataBean> getContactInfo(Map<String, Object> map);
        Observable<BaseDataBean> forgetPassword(Map<String, Object> map);
        Observable<BaseDataBean> getMemberInfo(Map<String, Object> map);

    }

    interface View extends BaseView {
        void returnUserLogin(BaseDataBean data);
        void returnRegisterInfo(BaseDataBean data);
        void returnSendSMS(BaseDataBean data);
        void returnChangePasswordInfo(BaseDataBean data);
        void returnUserLogout(BaseDataBean data);
        void returnLoginInfo(BaseDataBean data);
        void returnUserLoginCheck(BaseDataBean data);
        void returnRegisterVerifyInfo(BaseDataStringBean data);
        /**
         * The request name is carried into the callback as returnUserDestory, so overrides must
         * match both names character for character.
         */
        void returnUserDestory(BaseDataBean data);
        void returnLoginOffMemberInfo(BaseDataBean data);
        void returnUserRegistered(BaseDataBean data);
        void returnContactInfo(BaseDataBean data);
        void returnForgetPassword(BaseDataBean data);
        void returnGetMemberInfo(BaseDataBean data);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void userLogin(Map<String, Object> map);
        public abstract void getRegisterInfo(Map<String, Object> map);
        public abstract void sendSMS(Map<String, Object> map);
        public abstract void getChangePasswordInfo(Map<String, Object> map);
        public abstract void userLogout(Map<String, Object> map);
        public abstract void getLoginInfo(Map<String, Object> map);
        public abstract void userLoginCheck(Map<String, Object> map);
        public abstract void getRegisterVerifyInfo(Map<String, Object> map);
        public abstract void userDestory(Map<String, Object> map);
        public abstract void getLoginOffMemberInfo(Map<String, Object> map);
        public abstract void userRegistered(Map<String, Object> map);
        public abstract void getContactInfo(Map<String, Object> map);
        public abstract void forgetPassword(Map<String, Object> map);
        public abstract void getMemberInfo(Map<String, Object> map);

    }
}

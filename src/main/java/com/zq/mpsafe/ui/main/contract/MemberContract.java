/*
 * Groups the member-plan, member-status and payment requests. Every Model method maps a parameter
 * map to an Observable, and the Presenter repeats each name as a void method with the same map.
 * View receives each result in a return-prefixed callback of the same emitted type.
 */
package com.zq.mpsafe.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.zq.mpsafe.bean.BaseBean;
import com.zq.mpsafe.bean.BaseDataBean;
import com.zq.mpsafe.bean.ListBaseBean;

import java.util.Map;

import rx.Observable;

public interface MemberContract {
    interface Model extends BaseModel {
        /**
         * Plans arrive as ListBaseBean and the jurisdiction request as plain BaseBean, while the
         * other four use BaseDataBean; the View callbacks must match these types exactly.
         */
        Observable<ListBaseBean> getAppMemberPlan(Map<String, Object> map);
        Observable<BaseBean> getMemberJurisdiction(Map<String, Object> map);
        Observable<BaseDataBean> getMemberInfo(Map<String, Object> map);
        Observable<BaseDataBean> getPayCountdown(Map<String, Object> map);
        Observable<BaseDataBean> wxPay(Map<String, Object> map);
        Observable<BaseDataBean> aliPay(Map<String, Object> map);

    }

    interface View extends BaseView {
        void returnGetAppMemberPlan(ListBaseBean data);
        void returnGetMemberJurisdiction(BaseBean data);
        void returnGetMemberInfo(BaseDataBean data);
        void returnGetPayCountdown(BaseDataBean data);
        void returnWxPay(BaseDataBean data);
        void returnAliPay(BaseDataBean data);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAppMemberPlan(Map<String, Object> map);
        public abstract void getMemberJurisdiction(Map<String, Object> map);
        public abstract void getMemberInfo(Map<String, Object> map);
        public abstract void getPayCountdown(Map<String, Object> map);
        /**
         * wxPay and aliPay are separate requests with separate callbacks, so an implementation
         * handles each one on its own.
         */
        public abstract void wxPay(Map<String, Object> map);
        public abstract void aliPay(Map<String, Object> map);


    }
}

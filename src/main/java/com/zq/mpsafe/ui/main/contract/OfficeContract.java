/*
 * Lists the Office screen's seven content requests, each declared three times. A Model method
 * turns a parameter map into an Observable, a same-named abstract void Presenter method takes the
 * same map, and a View callback takes the type that Observable emits.
 */
package com.zq.mpsafe.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.zq.mpsafe.bean.BaseBean;
import com.zq.mpsafe.bean.BaseDataListBean;
import com.zq.mpsafe.bean.TreeAppMaterialListBean;

import java.util.Map;

import rx.Observable;

public interface OfficeContract {
    interface Model extends BaseModel {
        Observable<BaseBean> getOfficeList(Map<String, Object> map);
        /**
         * Response types are mixed: only the article list emits BaseDataListBean and only
         * treeAppMaterialList emits TreeAppMaterialListBean, while the other five emit BaseBean.
         */
        Observable<BaseDataListBean> getAppArticleList(Map<String, Object> map);
        Observable<BaseBean> getImageList(Map<String, Object> map);
        Observable<BaseBean> getPhotoTextList(Map<String, Object> map);
        Observable<BaseBean> getOfficeCenterList(Map<String, Object> map);
        Observable<BaseBean> getOfficeBottomList(Map<String, Object> map);
        Observable<TreeAppMaterialListBean> treeAppMaterialList(Map<String, Object> map);
    }

    interface View extends BaseView {
        void returnOfficeList(BaseBean data);
        void returnGetAppArticleList(BaseDataListBean data);
        void returnImageList(BaseBean data);
        void returnPhotoTextList(BaseBean data);
        void returnOfficeCenterList(BaseBean data);
        void returnOfficeBottomList(BaseBean data);
        /**
         * Callback names follow no single rule: returnGetAppArticleList keeps the Get of its
         * request, the office, image and photo-text callbacks drop it, and this one capitalises
         * treeAppMaterialList after the prefix.
         */
        void returnTreeAppMaterialList(TreeAppMaterialListBean data);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getOfficeList(Map<String, Object> map);
        public abstract void getAppArticleList(Map<String, Object> map);
        public abstract void getImageList(Map<String, Object> map);
        public abstract void getPhotoTextList(Map<String, Object> map);
        public abstract void getOfficeCenterList(Map<String, Object> map);
        public abstract void getOfficeBottomList(Map<String, Object> map);
        public abstract void treeAppMaterialList(Map<String, Object> map);

    }
}

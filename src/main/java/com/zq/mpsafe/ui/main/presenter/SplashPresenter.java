/*
 * Links SplashContract's view and model. Each method subscribes to the model's Observable and
 * passes a successful answer to a view return method, which is not always named after the request.
 * Failures of the Observable go to onError. A server refusal with a code other than "200" still
 * arrives at the return method.
 */
package com.zq.mpsafe.ui.main.presenter;

import com.zq.mpsafe.ui.main.contract.SplashContract;

import java.util.Map;

/**
 * Sends each request to the model and hands the answer to the view; a failure goes to showErrorTip.
 */
public class SplashPresenter extends SplashContract.Presenter {

    @Override
    public void getMemberInfo(Map<String, Object> map) {
        mModel.getMemberInfo(map).subscribe(mView::returnGetMemberInfo, this::onError);
    }

    @Override
    public void getPayStatusInfo(Map<String, Object> map) {
        mModel.getPayStatusInfo(map).subscribe(mView::returnPayStatusInfo, this::onError);
    }

    @Override
    public void getUserInformationInfo(Map<String, Object> map) {
        mModel.getUserInformationInfo(map).subscribe(mView::returnUserInformationInfo, this::onError);
    }

    @Override
    public void getSplashAdvertInfo(Map<String, Object> map) {
        // Request getSplashAdvertInfo maps to view method returnSplashAdvertData.
        mModel.getSplashAdvertInfo(map).subscribe(mView::returnSplashAdvertData, this::onError);
    }

    @Override
    public void getSettingCommonInfo(Map<String, Object> map) {
        // Request getSettingCommonInfo maps to view method returnCommonData.
        mModel.getSettingCommonInfo(map).subscribe(mView::returnCommonData, this::onError);
    }

    @Override
    public void getSysCustomerService(Map<String, Object> map) {
        mModel.getSysCustomerService(map).subscribe(mView::returnGetSysCustomerService, this::onError);
    }

    @Override
    public void userLoginCheck(Map<String, Object> map) {
        mModel.userLoginCheck(map).subscribe(mView::returnUserLoginCheck, this::onError);
    }

    @Override
    public void getConfigData(Map<String, Object> map) {
        mModel.getConfigData(map).subscribe(mView::returnGetConfigData, this::onError);
    }

    /**
     * Passes only the message text, which may be null.
     */
    private void onError(Throwable e) {
        mView.showErrorTip(e.getMessage());
    }
}

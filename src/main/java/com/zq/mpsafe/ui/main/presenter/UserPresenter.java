/*
 * Links UserContract's view and model for every account request. Each method subscribes to the
 * model's Observable for the map and hands the answer to the view's return method named after the
 * request. Failures of the Observable itself go to onError, and from there to showErrorTip. A
 * refused request, such as a wrong password, still reaches the return method with a code other
 * than "200", so the view decides on it by getCode. Both callbacks run on the main thread because
 * the model observes there.
 */
package com.zq.mpsafe.ui.main.presenter;

import com.zq.mpsafe.ui.main.contract.UserContract;

import java.util.Map;

/**
 * Sends each request to the model and hands the answer to the view; a failure goes to showErrorTip.
 */
public class UserPresenter extends UserContract.Presenter {

    @Override
    public void userLogin(Map<String, Object> map) {
        mModel.userLogin(map).subscribe(mView::returnUserLogin, this::onError);
    }

    @Override
    public void getRegisterInfo(Map<String, Object> map) {
        mModel.getRegisterInfo(map).subscribe(mView::returnRegisterInfo, this::onError);
    }

    @Override
    public void sendSMS(Map<String, Object> map) {
        mModel.sendSMS(map).subscribe(mView::returnSendSMS, this::onError);
    }

    @Override
    public void getChangePasswordInfo(Map<String, Object> map) {
        mModel.getChangePasswordInfo(map).subscribe(mView::returnChangePasswordInfo, this::onError);
    }

    @Override
    public void userLogout(Map<String, Object> map) {
        mModel.userLogout(map).subscribe(mView::returnUserLogout, this::onError);
    }

    @Override
    public void getLoginInfo(Map<String, Object> map) {
        mModel.getLoginInfo(map).subscribe(mView::returnLoginInfo, this::onError);
    }

    @Override
    public void userLoginCheck(Map<String, Object> map) {
        mModel.userLoginCheck(map).subscribe(mView::returnUserLoginCheck, this::onError);
    }

    @Override
    public void getRegisterVerifyInfo(Map<String, Object> map) {
        // The view gets a BaseDataStringBean here, whose data is a string.
        mModel.getRegisterVerifyInfo(map).subscribe(mView::returnRegisterVerifyInfo, this::onError);
    }

    @Override
    public void userDestory(Map<String, Object> map) {
        // The misspelt name runs through the contract, model and view method alike.
        mModel.userDestory(map).subscribe(mView::returnUserDestory, this::onError);
    }

    @Override
    public void getLoginOffMemberInfo(Map<String, Object> map) {
        mModel.getLoginOffMemberInfo(map).subscribe(mView::returnLoginOffMemberInfo, this::onError);
    }

    @Override
    public void userRegistered(Map<String, Object> map) {
        mModel.userRegistered(map).subscribe(mView::returnUserRegistered, this::onError);
    }

    @Override
    public void getContactInfo(Map<String, Object> map) {
        mModel.getContactInfo(map).subscribe(mView::returnContactInfo, this::onError);
    }

    @Override
    public void forgetPassword(Map<String, Object> map) {
        mModel.forgetPassword(map).subscribe(mView::returnForgetPassword, this::onError);
    }

    @Override
    public void getMemberInfo(Map<String, Object> map) {
        mModel.getMemberInfo(map).subscribe(mView::returnGetMemberInfo, this::onError);
    }

    /**
     * Passes only the message text, which may be null.
     */
    private void onError(Throwable e) {
        mView.showErrorTip(e.getMessage());
    }
}

/*
 * Builds the account requests: login, logout, registration and its verification, SMS sending,
 * password change and reset, account deletion, and contact and member details. Each method passes
 * the caller's parameter map and the value from Api.getCacheControl() to the service call of the
 * same name. It wraps the result with Requests.io, so the request runs on the io scheduler and its
 * answer is observed on the main thread. UserPresenter subscribes to every one of them.
 */
package com.zq.mpsafe.ui.main.model;

import static com.zq.mpsafe.ui.main.model.Requests.io;

import com.zq.mpsafe.api.Api;
import com.zq.mpsafe.api.HostType;
import com.zq.mpsafe.bean.BaseDataBean;
import com.zq.mpsafe.bean.BaseDataStringBean;
import com.zq.mpsafe.ui.main.contract.UserContract;

import java.util.Map;

import rx.Observable;

/**
 * Sends the UserContract requests to the server; each answer arrives on the main thread.
 */
public class UserModel implements UserContract.Model {

    @Override
    public Observable<BaseDataBean> userLogin(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).userLogin(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> getRegisterInfo(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getRegisterInfo(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> sendSMS(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).sendSMS(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> getChangePasswordInfo(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getChangePasswordInfo(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> userLogout(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).userLogout(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> getLoginInfo(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getLoginInfo(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> userLoginCheck(Map<String, Object> map) {
        // This is the same service call as SplashModel.userLoginCheck.
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).userLoginCheck(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataStringBean> getRegisterVerifyInfo(Map<String, Object> map) {
        // The only call in this model whose answer data is a plain string, carried as
        // BaseDataStringBean.
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getRegisterVerifyInfo(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> userDestory(Map<String, Object> map) {
        // userDestory keeps this spelling in the contract and the service, so a rename must change
        // all of them together.
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).userDestory(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> getLoginOffMemberInfo(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getLoginOffMemberInfo(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> userRegistered(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).userRegistered(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> getContactInfo(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getContactInfo(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> forgetPassword(Map<String, Object> map) {
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).forgetPassword(Api.getCacheControl(), map));
    }

    @Override
    public Observable<BaseDataBean> getMemberInfo(Map<String, Object> map) {
        // This is the same service call as SplashModel.getMemberInfo.
        return io(Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getMemberInfo(Api.getCacheControl(), map));
    }
}

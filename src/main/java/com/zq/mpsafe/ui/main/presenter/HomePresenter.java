package com.zq.mpsafe.ui.main.presenter;

import com.zq.mpsafe.ui.main.contract.HomeContract;

import java.util.Map;

/**
 * Sends each request to the model and hands the answer to the view; a failure goes to showErrorTip.
 */
public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void getAppUpdateInfo(Map<String, Object> map) {
        mModel.getAppUpdateInfo(map).subscribe(mView::returnAppUpdateInfo, this::onError);
    }

    @Override
    public void putApplicationInfo(Map<String, Object> map) {
        mModel.putApplicationInfo(map).subscribe(mView::returnApplicationInfo, this::onError);
    }

    @Override
    public void getQuestionInfo(Map<String, Object> map) {
        mModel.getQuestionInfo(map).subscribe(mView::returnQuestionInfo, this::onError);
    }

    private void onError(Throwable e) {
        mView.showErrorTip(e.getMessage());
    }
}

/*
 * Links BookContract's view and model. Each method subscribes to the model's Observable for the
 * given map and sends the answer to the view's matching return method, while any error goes to
 * onError. Because the model observes on the main thread, both callbacks reach the view there. An
 * answer whose code is not "200" still goes to the return method, so the view must check getCode.
 */
package com.zq.mpsafe.ui.main.presenter;

import com.zq.mpsafe.ui.main.contract.BookContract;

import java.util.Map;

/**
 * Sends each request to the model and hands the answer to the view; a failure goes to showErrorTip.
 */
public class BookPresenter extends BookContract.Presenter {

    @Override
    public void getChapterContent(Map<String, Object> map) {
        mModel.getChapterContent(map).subscribe(mView::returngetChapterContent, this::onError);
    }

    @Override
    public void getAdjacentChapterContent(Map<String, Object> map) {
        mModel.getAdjacentChapterContent(map).subscribe(mView::returngetAdjacentChapterContent, this::onError);
    }

    @Override
    public void addReadingRecord(Map<String, Object> map) {
        mModel.addReadingRecord(map).subscribe(mView::returnaddReadingRecord, this::onError);
    }

    @Override
    public void getReadingRecord(Map<String, Object> map) {
        mModel.getReadingRecord(map).subscribe(mView::returngetReadingRecord, this::onError);
    }

    @Override
    public void getChapterList(Map<String, Object> map) {
        // The list and tree answers are BaseDataListBean, so their view methods take a list.
        mModel.getChapterList(map).subscribe(mView::returngetChapterList, this::onError);
    }

    @Override
    public void getChapterTree(Map<String, Object> map) {
        mModel.getChapterTree(map).subscribe(mView::returngetChapterTree, this::onError);
    }

    /**
     * Only the exception message reaches the view, and it is null for an exception thrown without
     * one.
     */
    private void onError(Throwable e) {
        mView.showErrorTip(e.getMessage());
    }
}

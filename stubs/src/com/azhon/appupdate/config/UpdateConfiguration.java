/*
 * Stand-in for appupdate's UpdateConfiguration (the library is not served by any registry).
 */
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

/**
 * Holds only the background-toast flag and download listener, a small subset of AppUpdate's
 * options.
 */
public class UpdateConfiguration {
    private boolean showBgdToast = true;
    private OnDownloadListenerAdapter onDownloadListener;

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public boolean isShowBgdToast() {
        return showBgdToast;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListenerAdapter onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return this;
    }

    public OnDownloadListenerAdapter getOnDownloadListener() {
        return onDownloadListener;
    }
}

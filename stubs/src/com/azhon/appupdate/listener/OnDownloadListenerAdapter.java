/*
 * Stand-in for appupdate's OnDownloadListenerAdapter (the library is not served by any registry):
 * overriding downloading follows the download's progress.
 */
package com.azhon.appupdate.listener;

public class OnDownloadListenerAdapter {

    public void downloading(int max, int progress) {
    }
}

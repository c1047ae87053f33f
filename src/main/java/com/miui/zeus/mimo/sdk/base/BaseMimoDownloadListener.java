/*
 * Callbacks for each download and install stage. Progress arrives as an int, and failures carry an
 * int code.
 */
package com.miui.zeus.mimo.sdk.base;

public interface BaseMimoDownloadListener {
    void onDownloadStarted();
    void onDownloadProgressUpdated(int progress);
    void onDownloadPaused();
    void onDownloadFailed(int code);
    void onDownloadCancel();
    void onDownloadFinished();
    void onInstallStart();
    void onInstallFailed(int code);
    void onInstallSuccess();
}

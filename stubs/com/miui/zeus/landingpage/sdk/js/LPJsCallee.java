package com.miui.zeus.landingpage.sdk.js;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the landing-page SDK's JS callee, which can't be had here: its event methods do nothing. */
public class LPJsCallee {
    public LPJsCallee(Context context, WebView webView) {
    }

    public void downloadStart(String materialId) {
    }

    public void downloadProgressUpdated(String materialId, int progress) {
    }

    public void downloadPaused(String materialId) {
    }

    public void downloadFailed(String materialId, int code) {
    }

    public void downloadCancel(String materialId) {
    }

    public void downloadFinished(String materialId) {
    }

    public void installStart(String packageName) {
    }

    public void installFailed(String packageName, int errorCode) {
    }

    public void installSuccess(String packageName) {
    }
}

/*
 * Relays download and install events from the landing-page JavaScript callee to the download
 * listener registered for an ad slot. Each override first lets the base class handle the event,
 * then forwards it without the material id or package name when a listener is bound.
 * bindDownloadListener must run with the slot id before events arrive, or they reach only the base
 * class. setAdInfo supplies the ad whose download start is recorded.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.webkit.WebView;

import com.miui.zeus.landingpage.sdk.js.LPJsCallee;
import com.miui.zeus.mimo.sdk.base.BaseMimoDownloadListener;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public class AdDownloadCallee extends LPJsCallee {
    private BaseMimoDownloadListener downloadListener;
    private BaseAdInfo adInfo;

    /**
     * The listener is looked up once here; a listener registered for the slot later is not seen
     * until this is called again.
     */
    public void bindDownloadListener(String slotId) {
        downloadListener = DownloadListenerRegistry.getInstance().getDownloadListener(slotId);
    }

    @Override
    public void downloadCancel(String materialId) {
        super.downloadCancel(materialId);

        if (downloadListener != null) {
            downloadListener.onDownloadCancel();
        }
    }

    @Override
    public void downloadFailed(String materialId, int code) {
        // The failure code is passed to the listener unchanged.
        super.downloadFailed(materialId, code);

        if (downloadListener != null) {
            downloadListener.onDownloadFailed(code);
        }
    }

    @Override
    public void downloadFinished(String materialId) {
        super.downloadFinished(materialId);

        if (downloadListener != null) {
            downloadListener.onDownloadFinished();
        }
    }

    @Override
    public void downloadPaused(String materialId) {
        super.downloadPaused(materialId);

        if (downloadListener != null) {
            downloadListener.onDownloadPaused();
        }
    }

    @Override
    public void downloadProgressUpdated(String materialId, int progress) {
        super.downloadProgressUpdated(materialId, progress);

        if (downloadListener != null) {
            downloadListener.onDownloadProgressUpdated(progress);
        }
    }

    @Override
    public void downloadStart(String materialId) {
        super.downloadStart(materialId);

        // Work on a copy so the start time is not written into the shared ad info
        BaseAdInfo cloneAdInfo = cloneAdInfo(adInfo);
        // If setAdInfo was never called, the clone is null and no start time is set.
        if (cloneAdInfo != null) {
            cloneAdInfo.setDownloadStartTime(System.currentTimeMillis());
        }
        // The start is recorded even when the clone is null.
        AdDownloadManager.getInstance().recordDownloadStart(cloneAdInfo);
        if (downloadListener != null) {
            downloadListener.onDownloadStarted();
        }
    }

    @Override
    public void installFailed(String packageName, int errorCode) {
        super.installFailed(packageName, errorCode);

        if (downloadListener != null) {
            downloadListener.onInstallFailed(errorCode);
        }
    }

    @Override
    public void installStart(String packageName) {
        super.installStart(packageName);

        if (downloadListener != null) {
            downloadListener.onInstallStart();
        }
    }

    @Override
    public void installSuccess(String packageName) {
        super.installSuccess(packageName);

        if (downloadListener != null) {
            downloadListener.onInstallSuccess();
        }
    }

    /**
     * Null input yields null rather than calling cloneByJson.
     */
    private BaseAdInfo cloneAdInfo(BaseAdInfo adInfo) {
        return adInfo == null ? null : adInfo.cloneByJson();
    }

    public void setAdInfo(BaseAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * Context and web view go straight to the base callee.
     */
    public AdDownloadCallee(Context context, WebView webView) {
        super(context, webView);
    }
}

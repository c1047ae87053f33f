/*
 * Operations a template ad implementation provides: slot and page ids, a download listener,
 * loading an ad, showing it in a container, and release.
 */
package com.miui.zeus.mimo.sdk;

import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public interface TemplateAdOperations {
    void release();

    void setDownloadListener(TemplateAd.TemplateDownLoadListener downloadListener);

    void loadAd(BaseAdInfo ad);

    void showAd(BaseAdInfo ad, ViewGroup container, TemplateAd.TemplateAdInteractionListener interactionListener);

    void setSlotId(String slotId);

    void setPageId(String pageId);
}

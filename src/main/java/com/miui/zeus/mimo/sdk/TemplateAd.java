/*
 * loadAd inflates a template view and fills it from an ad info. showAd reuses or rebuilds that
 * view, adds it to a container and reports the show, and release detaches it. The download
 * listener goes into the shared slot registry once both a slot id and a listener are set, in
 * either order, and release removes that slot's entry.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.base.BaseMimoDownloadListener;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.view.MimoTemplateView;

public class TemplateAd implements TemplateAdOperations {
    private final Context context;
    private String slotId;
    private String pageId;
    private TemplateDownLoadListener downloadListener;
    private MimoTemplateView templateView;
    private BaseAdInfo loadedAd;

    public TemplateAd(Context context) {
        this.context = context;
    }

    @Override
    public void setSlotId(String slotId) {
        this.slotId = slotId;
        registerDownloadListener();
    }

    @Override
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public void setDownloadListener(TemplateDownLoadListener downloadListener) {
        this.downloadListener = downloadListener;
        registerDownloadListener();
    }

    private void registerDownloadListener() {
        // Called from both setters, so whichever value arrives second performs the registration.
        if (slotId != null && downloadListener != null) {
            DownloadListenerRegistry.getInstance().addDownloadListener(slotId, downloadListener);
        }
    }

    @Override
    public void loadAd(BaseAdInfo ad) {
        // Inflated with no parent. The container's layout params apply once showAd adds the view.
        templateView = (MimoTemplateView) LayoutInflater.from(context).inflate(R.layout.mimo_template_view, null);
        loadedAd = ad;
        TextView brandView = templateView.getBRCardBrandView();
        brandView.setText(ad.getBrand());
        brandView.setTag(ad.getBrand());
        // The video path is set only for a non-empty URL. The brand is set even when it is null.
        if (!TextUtils.isEmpty(ad.getVideoUrl())) {
            templateView.getVideoView().setVideoPath(ad.getVideoUrl());
        }
    }

    @Override
    public void showAd(BaseAdInfo ad, ViewGroup container, TemplateAdInteractionListener interactionListener) {
        // Identity comparison: the same ad object reuses the built view, while a different object
        // or a view cleared by release triggers a new load.
        if (templateView == null || loadedAd != ad) {
            loadAd(ad);
        }
        // Showing the same ad twice without release leaves the view attached, so addView throws
        // IllegalStateException.
        container.addView(templateView);
        templateView.setScreenOrientation(container.getResources().getConfiguration().orientation);
        // With a null listener the view gets no click handler and onAdShow is never called.
        if (interactionListener != null) {
            templateView.setOnClickListener(v -> interactionListener.onAdClick());
            interactionListener.onAdShow();
        }
    }

    @Override
    public void release() {
        if (templateView != null && templateView.getParent() != null) {
            ((ViewGroup) templateView.getParent()).removeView(templateView);
        }
        // loadedAd is kept, but the null view still forces a reload on the next showAd.
        templateView = null;
        DownloadListenerRegistry.getInstance().removeDownloadListener(slotId);
    }

    public MimoTemplateView getTemplateView() {
        return templateView;
    }

    public interface TemplateDownLoadListener extends BaseMimoDownloadListener {
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClick();
    }
}

/*
 * Accessors for a template ad's child views and their int corner radii. It also has a setter
 * taking the screen orientation as a Configuration constant.
 */
package com.miui.zeus.mimo.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.view.MimoTemplateVideoTipsView;

public interface TemplateView {
    TemplateVideoView getVideoView();
    ViewGroup getImageVideoContainer();
    MimoTemplateVideoTipsView getVideoTipsView();
    View getTCardLayout();
    View getTCardAppIconView();
    View getBRCardLayout();
    View getBRCardAppIconView();
    View getBRCardBrandContainerView();
    TextView getBRCardBrandView();
    int getTCardLayoutRoundingRadius();
    int getTCardAppIconRoundingRadius();
    int getBRCardLayoutRoundingRadius();
    int getBRCardAppIconRoundingRadius();
    void setScreenOrientation(int orientation);
}

/*
 * initChildViews looks up eight child views by id once and caches them in fields. The overriding
 * getters then return those cached references without searching again.
 */
package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.BaseTemplateView;
import com.miui.zeus.mimo.sdk.R;

public class MimoTemplateView extends BaseTemplateView {
    /**
     * Each field holds one child found by id in initChildViews.
     */
    private ViewGroup imageVideoContainer;
    private MimoTemplateVideoTipsView videoTipsView;
    private View tCardLayout;
    private View tCardAppIconView;
    private View brCardLayout;
    private View brCardAppIconView;
    private View brCardBrandContainerView;
    private TextView brCardBrandView;

    public MimoTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initChildViews() {
        imageVideoContainer = findViewById(R.id.mimo_template_image_video_container);
        videoTipsView = findViewById(R.id.mimo_template_video_tips);
        tCardLayout = findViewById(R.id.mimo_template_t_card);
        tCardAppIconView = findViewById(R.id.mimo_template_t_card_app_icon);
        brCardLayout = findViewById(R.id.mimo_template_br_card);
        brCardAppIconView = findViewById(R.id.mimo_template_br_card_app_icon);
        brCardBrandContainerView = findViewById(R.id.mimo_template_br_card_brand_container);
        brCardBrandView = findViewById(R.id.mimo_template_br_card_brand);
    }

    @Override
    public ViewGroup getImageVideoContainer() {
        return imageVideoContainer;
    }

    @Override
    public MimoTemplateVideoTipsView getVideoTipsView() {
        return videoTipsView;
    }

    @Override
    public View getTCardLayout() {
        return tCardLayout;
    }

    @Override
    public View getTCardAppIconView() {
        return tCardAppIconView;
    }

    @Override
    public View getBRCardLayout() {
        return brCardLayout;
    }

    @Override
    public View getBRCardAppIconView() {
        return brCardAppIconView;
    }

    @Override
    public View getBRCardBrandContainerView() {
        return brCardBrandContainerView;
    }

    @Override
    public TextView getBRCardBrandView() {
        // TemplateAd writes the ad's brand into this view as both its text and its tag.
        return brCardBrandView;
    }
}

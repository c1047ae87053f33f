/*
 * Base class for ad template views that gives subclasses common behaviour, while the subclasses
 * supply the child views. After inflation it calls initChildViews, where subclasses look up their
 * children. It then clips four optional views, the BR and T card app icons and card layouts, to
 * rounded outlines whose radius comes from overridable getters. getVideoView creates a
 * TemplateVideoView on its first call and places it in the image/video container. onMeasure
 * narrows the brand label to the width of its text, and setScreenOrientation records the
 * orientation and moves the video tips container to suit it.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.miui.zeus.mimo.sdk.utils.android.AndroidUtils;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;
import com.miui.zeus.mimo.sdk.view.MimoTemplateVideoTipsView;

public abstract class BaseTemplateView extends EventRecordRelativeLayout implements TemplateView {
    private TemplateVideoView videoView;
    public int screenOrientation;

    public BaseTemplateView(Context context) {
        super(context);
    }

    public BaseTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns 0 when there is no view or paint; otherwise the text's pixel width at the view's
     * current text size.
     */
    private float measureTextWidth(TextView textView, String text) {
        if (textView == null) {
            return 0;
        }
        Paint paint = textView.getPaint();
        if (paint == null) {
            return 0;
        }
        return paint.measureText(text);
    }

    /**
     * Outline clipping exists only from API 21, hence the annotation; a null icon view is skipped.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void roundBRCardAppIcon() {
        View appIconView = getBRCardAppIconView();
        if (null != appIconView) {
            ViewOutlineProvider outlineProvider = new RoundOutlineProvider(getBRCardAppIconRoundingRadius());
            appIconView.setOutlineProvider(outlineProvider);
            // Without setClipToOutline the outline would only shape shadows; with it, drawing is
            // cut to the rounded shape.
            appIconView.setClipToOutline(true);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void roundBRCardLayout() {
        View cardLayout = getBRCardLayout();
        if (null != cardLayout) {
            ViewOutlineProvider outlineProvider = new RoundOutlineProvider(getBRCardLayoutRoundingRadius());
            cardLayout.setOutlineProvider(outlineProvider);
            cardLayout.setClipToOutline(true);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void roundTCardAppIcon() {
        View appIconView = getTCardAppIconView();
        if (null != appIconView) {
            ViewOutlineProvider outlineProvider = new RoundOutlineProvider(getTCardAppIconRoundingRadius());
            appIconView.setOutlineProvider(outlineProvider);
            appIconView.setClipToOutline(true);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void roundTCardLayout() {
        View cardLayout = getTCardLayout();
        if (null != cardLayout) {
            ViewOutlineProvider outlineProvider = new RoundOutlineProvider(getTCardLayoutRoundingRadius());
            cardLayout.setOutlineProvider(outlineProvider);
            cardLayout.setClipToOutline(true);
        }
    }

    @Override
    public EventRecordRelativeLayout getRootView() {
        return this;
    }

    @Override
    public TemplateVideoView getVideoView() {
        // The view is created only once, and later calls return the same instance; with no
        // container it is created but not attached.
        if (null == videoView) {
            videoView = new TemplateVideoView(getContext());
            ViewGroup videoContainer = getImageVideoContainer();
            if (null != videoContainer) {
                // Whatever the container held before is removed, so the video is its only child
                // and fills it, centred.
                videoContainer.removeAllViews();
                videoContainer.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            }
        }
        return videoView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // initChildViews must run first, because the rounding steps read the child views that
        // subclasses obtain there.
        initChildViews();
        roundBRCardAppIcon();
        roundBRCardLayout();
        roundTCardAppIcon();
        roundTCardLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so that children, including the brand label, have measured widths to
        // compare against.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With a zero width or height from the spec, the brand label is left unchanged.
        if (width > 0 && height > 0) {
            View brCardBrandContainer = getBRCardBrandContainerView();
            if (null == brCardBrandContainer) {
                return;
            }
            TextView brandTextView = getBRCardBrandView();
            if (null != brandTextView) {
                // The tag carries the full brand text, and the label is adjusted only when the tag
                // is a String.
                Object tag = brandTextView.getTag();//文字较短时按实际宽度显示
                if (tag instanceof String) {
                    String brandText = (String) tag;
                    float brandTextWidth = measureTextWidth(brandTextView, brandText);
                    LinearLayout.LayoutParams brandlp = (LinearLayout.LayoutParams) brandTextView.getLayoutParams();
                    // Example: text measuring 120px in a label measured at 300px sets width 120
                    // and weight 0, so the parent LinearLayout stops stretching it. The cast
                    // requires that parent to be a LinearLayout.
                    if (brandTextWidth < brandTextView.getMeasuredWidth()) {
                        brandlp.width = (int) brandTextWidth;
                        brandlp.weight = 0.0f;
                    }
                    // The params are applied even when unchanged, and this requests another layout
                    // pass.
                    brandTextView.setLayoutParams(brandlp);
                }
            }
        }
    }

    /**
     * 由子类实现，在此获取子view实例
     */
    public abstract void initChildViews();

    /**
     * 返回对应圆角半径，单位 px。默认为13.1dp。
     *
     * @return px
     */
    @Override
    public int getBRCardAppIconRoundingRadius() {
        // All four radius getters return 13.1dp converted to px; a subclass overrides any one to
        // change it.
        return AndroidUtils.dp2px(getContext(), 13.1f);
    }

    @Override
    public int getBRCardLayoutRoundingRadius() {
        return AndroidUtils.dp2px(getContext(), 13.1f);
    }

    /**
     * Returns the last value given to setScreenOrientation, or 0 before any call.
     */
    public int getOrientation() {
        return screenOrientation;
    }

    @Override
    public int getTCardAppIconRoundingRadius() {
        return AndroidUtils.dp2px(getContext(), 13.1f);
    }

    @Override
    public int getTCardLayoutRoundingRadius() {
        return AndroidUtils.dp2px(getContext(), 13.1f);
    }

    @Override
    public void setScreenOrientation(int orientation) {
        // The orientation is stored even when there is no tips view to reposition.
        screenOrientation = orientation;
        MimoTemplateVideoTipsView videoTipsView = getVideoTipsView();
        if (null != videoTipsView) {
            View container = videoTipsView.getContainerView();
            if (null != container) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Multiplying before dividing keeps int precision. At a screen width
                    // of 2340 the width is 960; at 1080 it is 443.
                    layoutParams.width = 960 * AndroidUtils.getScreenWidth(getContext()) / 2340;
                } else {
                    // Any non-landscape value moves the container from centre to bottom centre,
                    // with 21.8dp side margins and a 60dp bottom margin. A later landscape call
                    // changes only the width, so these rules and margins stay.
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.leftMargin = AndroidUtils.dp2px(getContext(), 21.8f);
                    layoutParams.rightMargin = AndroidUtils.dp2px(getContext(), 21.8f);
                    layoutParams.bottomMargin = AndroidUtils.dp2px(getContext(), 60.0f);
                }
                container.setLayoutParams(layoutParams);
            }
        }
    }
}

/*
 * RelativeLayout for video tips. getContainerView finds the tips container child by id on each
 * call and gives null if the layout lacks it.
 */
package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.R;

public class MimoTemplateVideoTipsView extends RelativeLayout {
    public MimoTemplateVideoTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getContainerView() {
        return findViewById(R.id.mimo_template_video_tips_container);
    }
}

/*
 * create inflates the popup layout for the given activity. The setters fill its image and title
 * and attach the open and cancel click handlers, each finding its child by id at call time.
 */
package com.miui.zeus.mimo.sdk.activate.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.R;

public class ActivatePopupStyleViewB extends LinearLayout {
    /**
     * This two-argument constructor is the one layout inflation calls.
     */
    public ActivatePopupStyleViewB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ActivatePopupStyleViewB create(Activity activity) {
        // The layout's root must be this class or the cast throws ClassCastException. With a null
        // parent, the root's layout params wait until the view is added.
        return (ActivatePopupStyleViewB) LayoutInflater.from(activity).inflate(R.layout.mimo_activate_popup_style_b, null);
    }

    public void setImage(Drawable image) {
        ((ImageView) findViewById(R.id.mimo_activate_image)).setImageDrawable(image);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.mimo_activate_title)).setText(title);
    }

    public void setClickOpenBtn(OnClickListener listener) {
        findViewById(R.id.mimo_activate_open).setOnClickListener(listener);
    }

    public void setClickCancelBtn(OnClickListener listener) {
        findViewById(R.id.mimo_activate_cancel).setOnClickListener(listener);
    }
}

// Stand-in for TUIKit's UnreadCountTextView (com.tencent.qcloud.tuicore.component): the unread-count badge,
// a TextView that layouts inflate, drawn on a plain red round background.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class UnreadCountTextView extends TextView {

    private final GradientDrawable badge = new GradientDrawable();

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badge.setColor(Color.RED);
        setBackground(badge);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        badge.setCornerRadius(h / 2f);
    }
}

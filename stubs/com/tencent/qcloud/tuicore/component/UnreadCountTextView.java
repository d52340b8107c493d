// Stand-in for TUIKit's UnreadCountTextView (com.tencent.qcloud.tuicore.component): the unread-count badge,
// a plain TextView that layouts inflate.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class UnreadCountTextView extends TextView {

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

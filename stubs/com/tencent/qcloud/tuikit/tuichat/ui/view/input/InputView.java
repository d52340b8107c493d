// Stand-in for TUIKit chat's InputView (com.tencent.qcloud.tuikit.tuichat.ui.view.input): the chat input area,
// here only its row of extra actions (icon over title, higher priority first); a tap runs the action's listener.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;

import java.util.ArrayList;
import java.util.List;

public class InputView extends LinearLayout {

    private final List<InputMoreActionUnit> actions = new ArrayList<>();

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addAction(InputMoreActionUnit action) {
        int i = 0;
        while (i < actions.size() && actions.get(i).getPriority() >= action.getPriority()) {
            i++;
        }
        actions.add(i, action);
        // Actions appear at once in this row, not in a panel behind the kit's more button.
        removeAllViews();
        for (final InputMoreActionUnit unit : actions) {
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            if (unit.getTitleId() != 0) {
                item.setText(unit.getTitleId());
            }
            if (unit.getIconResId() != 0) {
                item.setCompoundDrawablesWithIntrinsicBounds(0, unit.getIconResId(), 0, 0);
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (unit.getOnClickListener() != null) {
                        unit.getOnClickListener().onClick();
                    }
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}

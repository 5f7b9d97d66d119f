/*
 * A LinearLayout with no behaviour of its own; both constructors only pass their arguments on to
 * the parent.
 */
package com.tortarix.storesystem.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 菜单项布局
 */
public class MenuLinearLayout extends LinearLayout {

    public MenuLinearLayout(Context context) {
        this(context, null);
    }

    public MenuLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A horizontal menu row built in code with three children: a title, a content text that takes the
 * spare width, and an edit box at the right end. The XML attributes set the title text and the
 * edit box's hint and input type. The edit box starts gone unless hint or inputType was given.
 * Each setter that touches the box (text, hint or input type) makes it visible.
 */
package com.tortarix.storesystem.view.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 菜单行：标题、显示内容和输入框。
 * XML: android:text = 标题；android:hint 或 android:inputType 使输入框显示（代码设置输入框时也显示）。
 */
public class MenuTextShow extends LinearLayout {
    private TextView mTitle;
    private TextView mContent;
    private EditText mEdit;

    public MenuTextShow(Context context) {
        this(context, null);
    }

    public MenuTextShow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48 dp converted to pixels, e.g. density 2.0 gives a 96 px minimum height.
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        // The indices 0, 1 and 2 used below follow this array's order: text, hint, inputType.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint, android.R.attr.inputType});
        mTitle = new TextView(context);
        mTitle.setText(a.getText(0));
        mContent = new TextView(context);
        mContent.setGravity(Gravity.END);
        mEdit = new EditText(context);
        mEdit.setGravity(Gravity.END);
        mEdit.setMinEms(5);
        mEdit.setHint(a.getText(1));
        // Either attribute alone is enough to show the box, e.g. a row with only
        // inputType="number" shows an empty box without a hint.
        mEdit.setVisibility(a.hasValue(1) || a.hasValue(2) ? VISIBLE : GONE);
        if (a.hasValue(2)) {
            // Read only when present, so the default 0 is never applied.
            mEdit.setInputType(a.getInt(2, 0));
        }
        // Every read from a must come before recycle.
        a.recycle();
        addView(mTitle);
        // Width 0 with weight 1 lets the content absorb the free space, which pushes the edit box
        // to the right edge.
        addView(mContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mEdit);
    }

    public void setShowTitle(String title) {
        mTitle.setText(title);
    }

    public void setShowContent(String content) {
        mContent.setText(content);
    }

    public String getShowContent() {
        return mContent.getText().toString();
    }

    public void setShowEdit(String text) {
        mEdit.setText(text);
        mEdit.setVisibility(VISIBLE);
    }

    public String getEditText() {
        return mEdit.getText().toString();
    }

    public void setShowEditHint(String hint) {
        mEdit.setHint(hint);
        mEdit.setVisibility(VISIBLE);
    }

    public String getEditHintText() {
        // Returns "" instead of null when no hint was ever set.
        return mEdit.getHint() == null ? "" : mEdit.getHint().toString();
    }

    public void setEditInputType(int type) {
        mEdit.setInputType(type);
        mEdit.setVisibility(VISIBLE);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEdit.addTextChangedListener(watcher);
    }
}

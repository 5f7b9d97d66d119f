// Stand-in for Android-PickerView (com.bigkoo.pickerview), a library no registry here serves;
// written from this app's calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Bottom dialog with a bar (cancel, title, submit) over a row of NumberPicker columns, each
 * followed by its label. Submit reports the selection and closes; cancel only closes.
 */
abstract class BasePickerView extends Dialog implements View.OnClickListener, NumberPicker.OnValueChangeListener {
    final TextView tvTitle;
    final Button btnSubmit;
    final Button btnCancel;
    final NumberPicker[] wheels;
    final TextView[] labels;
    final boolean[] cyclic;

    BasePickerView(Context context, int columns) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        btnCancel = new Button(context);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(this);
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        btnSubmit = new Button(context);
        btnSubmit.setText("确定");
        btnSubmit.setOnClickListener(this);
        bar.addView(btnCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnSubmit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        wheels = new NumberPicker[columns];
        labels = new TextView[columns];
        cyclic = new boolean[columns];
        for (int i = 0; i < columns; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setOnValueChangedListener(this);
            labels[i] = new TextView(context);
            row.addView(wheels[i]);
            row.addView(labels[i]);
        }
        root.addView(row);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    void setLabelTexts(String... texts) {
        for (int i = 0; i < labels.length; i++) {
            labels[i].setText(texts[i]);
        }
    }

    /**
     * Sets column i's range and value, in an order NumberPicker accepts from any earlier range.
     */
    void setRange(int i, int min, int max, int value) {
        NumberPicker wheel = wheels[i];
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(cyclic[i]);
    }

    abstract void submit(View v);

    @Override
    public void onClick(View v) {
        if (v == btnSubmit) {
            submit(v);
        }
        dismiss();
    }
}

// Stand-in for Android-PickerView (com.bigkoo.pickerview), a library no registry here serves;
// written from this app's calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

/**
 * One to three option columns shown by toString(). With three lists the columns are linked:
 * the second shows options2.get(i1), the third options3.get(i1).get(i2). Submit reports the
 * selected indices (0 for a column not shown).
 */
public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener mListener;
    private final int[] mSelected = new int[3];
    private List<?> mOptions1;
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context, 3);
        mListener = listener;
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        fill(0);
    }

    /**
     * Pre-selects the given indices (clamped to each column).
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        mSelected[0] = option1;
        mSelected[1] = option2;
        mSelected[2] = option3;
        fill(0);
    }

    private List<?> columnItems(int column) {
        if (column == 0) {
            return mOptions1;
        }
        List<?> parent = column == 1 ? mOptions2 : mOptions3 == null ? null : (List<?>) itemAt(mOptions3, mSelected[0]);
        return parent == null ? null : (List<?>) itemAt(parent, mSelected[column - 1]);
    }

    private static Object itemAt(List<?> list, int index) {
        return index < list.size() ? list.get(index) : Collections.emptyList();
    }

    /**
     * Refills the columns from the given one on, keeping each selection within its column.
     */
    private void fill(int from) {
        for (int i = from; i < 3; i++) {
            List<?> items = columnItems(i);
            wheels[i].setVisibility(items == null ? View.GONE : View.VISIBLE);
            if (items == null) {
                mSelected[i] = 0;
                continue;
            }
            String[] texts = new String[Math.max(1, items.size())];
            texts[0] = "";
            for (int j = 0; j < items.size(); j++) {
                // Each option is shown by its toString() text here, while Android-PickerView shows
                // getPickerViewText() for an item that implements its IPickerViewData interface.
                texts[j] = String.valueOf(items.get(j));
            }
            mSelected[i] = Math.max(0, Math.min(mSelected[i], texts.length - 1));
            wheels[i].setDisplayedValues(null);
            setRange(i, 0, texts.length - 1, mSelected[i]);
            wheels[i].setDisplayedValues(texts);
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        for (int i = 0; i < 3; i++) {
            if (wheels[i] == picker) {
                mSelected[i] = newVal;
                fill(i + 1);
            }
        }
    }

    @Override
    void submit(View v) {
        if (mListener != null) {
            mListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], v);
        }
    }

    public static class Builder {
        private final OptionsPickerView mView;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mView = new OptionsPickerView(context, listener);
        }

        public Builder setSubmitText(String text) {
            mView.btnSubmit.setText(text);
            return this;
        }

        public Builder setCancelText(String text) {
            mView.btnCancel.setText(text);
            return this;
        }

        public Builder setTitleText(String text) {
            mView.tvTitle.setText(text);
            return this;
        }

        /** Text size (sp) of the submit and cancel buttons. */
        public Builder setSubCalSize(int size) {
            mView.btnSubmit.setTextSize(size);
            mView.btnCancel.setTextSize(size);
            return this;
        }

        public Builder setTitleSize(int size) {
            mView.tvTitle.setTextSize(size);
            return this;
        }

        public Builder setTitleColor(int color) {
            mView.tvTitle.setTextColor(color);
            return this;
        }

        public Builder setSubmitColor(int color) {
            mView.btnSubmit.setTextColor(color);
            return this;
        }

        public Builder setCancelColor(int color) {
            mView.btnCancel.setTextColor(color);
            return this;
        }

        /** NumberPicker columns keep the platform's text size. */
        public Builder setContentTextSize(int size) {
            return this;
        }

        /** The columns of setPicker with three lists are always linked. */
        public Builder setLinkage(boolean linkage) {
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            mView.setLabelTexts(label1, label2, label3);
            return this;
        }

        /** Each label always sits beside its column. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            mView.cyclic[0] = cyclic1;
            mView.cyclic[1] = cyclic2;
            mView.cyclic[2] = cyclic3;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            mView.mSelected[0] = option1;
            mView.mSelected[1] = option2;
            mView.mSelected[2] = option3;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            mView.setCanceledOnTouchOutside(cancelable);
            return this;
        }

        /** The picker is always a dialog at the bottom of the screen. */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public OptionsPickerView build() {
            return mView;
        }
    }
}

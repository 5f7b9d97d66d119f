// Stand-in for Android-PickerView (com.bigkoo.pickerview), a library no registry here serves;
// written from this app's calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker with columns year, month, day, hour, minute, second (shown as setType says),
 * kept within the range given. Hidden columns keep the values of the date set. Submit reports
 * the selected date.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final OnTimeSelectListener mListener;
    private Calendar mDate = Calendar.getInstance();
    private Calendar mStart;
    private Calendar mEnd;

    private TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context, FIELDS.length);
        mListener = listener;
        mStart = Calendar.getInstance();
        mStart.set(1900, 0, 1, 0, 0, 0);
        mEnd = Calendar.getInstance();
        mEnd.set(2100, 11, 31, 23, 59, 59);
        wheels[1].setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.valueOf(value + 1);
            }
        });
    }

    /**
     * Selects the given date, moved into the range if outside it.
     */
    public void setDate(Calendar date) {
        mDate = (Calendar) date.clone();
        refresh();
    }

    /**
     * Clamps the date into the range and gives each column the values allowed under the
     * columns before it.
     */
    private void refresh() {
        if (mDate.before(mStart)) {
            mDate = (Calendar) mStart.clone();
        } else if (mDate.after(mEnd)) {
            mDate = (Calendar) mEnd.clone();
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? mStart.get(field) : mDate.getActualMinimum(field);
            int max = atEnd ? mEnd.get(field) : mDate.getActualMaximum(field);
            int value = mDate.get(field);
            setRange(i, min, max, value);
            atStart &= value == min;
            atEnd &= value == max;
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Calendar date = (Calendar) mDate.clone();
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (FIELDS[i] != Calendar.DAY_OF_MONTH) {
                date.set(FIELDS[i], wheels[i].getValue());
            }
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mDate = date;
        refresh();
    }

    @Override
    void submit(View v) {
        if (mListener != null) {
            mListener.onTimeSelect(mDate.getTime(), v);
        }
    }

    public static class Builder {
        private final TimePickerView mView;

        public Builder(Context context, OnTimeSelectListener listener) {
            mView = new TimePickerView(context, listener);
        }

        /** Which of year, month, day, hour, minute, second get a column. */
        public Builder setType(boolean[] type) {
            for (int i = 0; i < FIELDS.length; i++) {
                mView.wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
                mView.labels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            }
            return this;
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

        /** NumberPicker columns keep the platform's text size. */
        public Builder setContentSize(int size) {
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

        public Builder setOutSideCancelable(boolean cancelable) {
            mView.setCanceledOnTouchOutside(cancelable);
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            java.util.Arrays.fill(mView.cyclic, cyclic);
            return this;
        }

        public Builder setDate(Calendar date) {
            // Cloning throws on a null date here, while Android-PickerView takes a null date as
            // the current time.
            mView.mDate = (Calendar) date.clone();
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            // Cloning throws here if either bound is null, while Android-PickerView accepts a null
            // start or end and uses its default bound for that side.
            mView.mStart = (Calendar) start.clone();
            mView.mEnd = (Calendar) end.clone();
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            mView.setLabelTexts(year, month, day, hours, minutes, seconds);
            return this;
        }

        /** Each label always sits beside its column. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            mView.refresh();
            return mView;
        }
    }
}

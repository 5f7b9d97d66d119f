/*
 * Builds pickerview wheels with shared styling: a single-column string picker, a year-month-day
 * date picker limited to a fixed start year up to today, and a three-level linked picker. Each
 * builder returns the view without showing it, so callers call show() and get the chosen indices
 * or date through the listener they passed. The static methods ignore the class type parameter;
 * only the linked picker, an instance method, uses T.
 */
package com.tortarix.storesystem.utils.viewutil;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.tortarix.storesystem.R;

import java.util.Calendar;
import java.util.List;

public class PickerViewUtils<T> {
    public static OptionsPickerView getOneOptionsPickerView(Context context, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener,
                                                            String title, List<String> options) {
        return getOneOptionsPickerView(context, onOptionsSelectListener, title, 0, options);
    }

    public static OptionsPickerView getOneOptionsPickerView(Context context, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener,
                                                            String title, int defaultIndex,
                                                            List<String> options) {
        // Labels are empty and the wheel does not loop; because only one list is supplied, only
        // the first preset index matters.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(context, onOptionsSelectListener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(title)
                .setSubCalSize(16)
                .setTitleSize(18)
                .setTitleColor(context.getResources().getColor(R.color.main_color))
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(context.getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setLabels("", "", "")
                .isCenterLabel(true)    //是否只显示中间的label
                .setCyclic(false, false, false)    //循环
                .setSelectOptions(defaultIndex, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();
        // Data is attached after build(), and the listener's first index is a position in options,
        // so picking the third string reports 2.
        pickerView.setPicker(options);
        return pickerView;
    }

    public static TimePickerView getDatePickerView(Context context, TimePickerView.OnTimeSelectListener timeSelectListener) {
        // This public overload always preselects the current moment.
        return getDatePickerView(context, timeSelectListener, Calendar.getInstance());
    }

    private static TimePickerView getDatePickerView(Context context, TimePickerView.OnTimeSelectListener timeSelectListener, Calendar calendar) {
        // A null calendar falls back to now, so the wheels open on today.
        Calendar selectDate = calendar == null ? Calendar.getInstance() : calendar;
        Calendar startDate = Calendar.getInstance();
        // endDate keeps the current instant, so later days cannot be chosen.
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0. The range ends today; hour, minute and second keep the
        // current time.
        startDate.set(1918, 0, 1);
        // The six setType flags select year, month, day, hour, minute and second, and only the
        // first three are shown, so the time labels are not displayed; isCyclic(true) lets the
        // wheels wrap from the last value to the first.
        return new TimePickerView.Builder(context, timeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("选择日期")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(context.getResources().getColor(R.color.main_color))
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
    }

    /**
     * The lists must line up by index: secondList.get(i) holds the children of firstList item i,
     * and thirdList.get(i).get(j) holds the children of item j in secondList.get(i). With linkage
     * on, moving an upper wheel reloads the lower ones from these lists.
     */
    public OptionsPickerView getLocationOptionsPickerView(Context context, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener,
                                                          List<T> firstList, List<List<T>> secondList, List<List<List<T>>> thirdList,
                                                          int firstPosition, int secondPosition, int thirdPosition) {
        // Unlike the single-column picker, this one does not close on outside taps, and its preset
        // positions must be valid indices into the three lists.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(context, onOptionsSelectListener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择城市")
                .setSubCalSize(16)
                .setTitleSize(18)
                .setTitleColor(context.getResources().getColor(R.color.main_color))
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(context.getResources().getColor(R.color.main_color))
                .setContentTextSize(18)
                .setLinkage(true)
                .setLabels("", "", "")
                //是否只显示中间的label
                .isCenterLabel(false)
                //循环
                .setCyclic(false, false, false)
                .setSelectOptions(firstPosition, secondPosition, thirdPosition)
                .setOutSideCancelable(false)
                .isDialog(false)
                .build();
        pickerView.setPicker(firstList, secondList, thirdList);
        return pickerView;
    }
}

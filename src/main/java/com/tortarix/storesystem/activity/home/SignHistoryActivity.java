/*
 * Shows one user's attendance (clock-in) history on a month calendar and the on-duty and off-duty
 * punches for the selected day. initData records today's year and month, then requests the current
 * month with request id 113. successStringBack turns the returned day list into coloured calendar
 * marks and fills the detail for the selected date. Later month changes and date selections reuse
 * the shared mDayList, and isCanLoadData compares against currentYear and currentMonth. This means
 * initData must run before any month change or selection can load data.
 */
package com.tortarix.storesystem.activity.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.tortarix.libs.calendarview.Calendar;
import com.tortarix.libs.calendarview.CalendarLayout;
import com.tortarix.libs.calendarview.CalendarView;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnSignHistoryMonthBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnSignHistoryDayBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitSignGetHistoryBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.MyDateUtils;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 考勤记录
 */
public class SignHistoryActivity extends BaseActivity implements
        CalendarView.OnDateSelectedListener, CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener {
    //:标题
    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    //:返回
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    //:月份日期
    @BindView(R.id.tv_sign_history_month_day)
    TextView tvMonthDay;
    //:年份
    @BindView(R.id.tv_sign_history_year)
    TextView tvYear;
    //:农历
    @BindView(R.id.tv_sign_history_lunar)
    TextView tvLunar;
    @BindView(R.id.img_sign_history_calendar)
    ImageView imgCalendar;
    //:当前日期
    @BindView(R.id.tv_sign_history_current_day)
    TextView tvCurrentDay;
    @BindView(R.id.fl_sign_history_current)
    FrameLayout flCurrent;
    @BindView(R.id.rl_sign_history_top_date)
    RelativeLayout rlTopDate;
    @BindView(R.id.cv_sign_history_calendar)
    CalendarView mCalendarView;
    @BindView(R.id.cl_sign_history_calendar)
    CalendarLayout mCalendarLayout;
    //:上班打卡时间
    @BindView(R.id.tv_sign_history_on_title)
    TextView tvOnTitle;
    //:信息
    @BindView(R.id.tv_sign_history_on_location)
    TextView tvOnLocation;
    //:详细信息布局
    @BindView(R.id.ll_sign_history_on_detail)
    LinearLayout llOnDetail;
    //:无打卡数据
    @BindView(R.id.tv_sign_history_on_no_data)
    TextView tvOnNoData;
    //:下班打卡时间
    @BindView(R.id.tv_sign_history_off_title)
    TextView tvOffTitle;
    //:信息
    @BindView(R.id.tv_sign_history_off_location)
    TextView tvOffLocation;
    //:详细信息布局
    @BindView(R.id.ll_sign_history_off_detail)
    LinearLayout llOffDetail;
    //:无打卡数据
    @BindView(R.id.tv_sign_history_off_no_data)
    TextView tvOffNoData;
    //:日历当前显示的年份
    private int mYear;
    // :保存返回的数据
    private List<ReturnSignHistoryDayBean> mDayList = new ArrayList<>();
    /**
     * Calendar marks rebuilt from the last successful response by setMark; cleared on each rebuild
     * rather than appended to.
     */
    private List<Calendar> schemes = new ArrayList<>();
    //:当前登录用户的UserId
    private String currentUserId = "";
    //:当前月份
    private int currentMonth = 0;
    //:当前年份
    private int currentYear = 0;


    /**
     * Inflates the layout and binds the views before anything else uses the bound fields.
     */
    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_sign_history);
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "考勤记录", true, vsConstTopBarBack);
    }

    /**
     * Reads the calendar's "today" into currentMonth and currentYear before the first request,
     * because isCanLoadData depends on them for every later month change and selection.
     */
    @Override
    protected void initData() {
        //:获取当前登录用户信息
        ReturnUserBean loginUser = SharedPreferenceUtils.getLoginUser();
        if (loginUser != null) {
            currentUserId = loginUser.getUserNumbe();
        }
        //设置日历标记
        mCalendarView.setSchemeDate(schemes);
        //:记录当前月份和年份
        currentMonth = mCalendarView.getCurMonth();
        currentYear = mCalendarView.getCurYear();
        //:获取此月数据
        getMonthDetail(MyDateUtils.getDate2String(TimeUtils.getNowDate(), MyDateUtils.FORMAT_TYPE_2));

    }

    /**
     * :获取某一月份的考勤详情
     */
    private void getMonthDetail(String dateString) {
        // The request body pairs the user id with a month string; the same id 113 is checked in
        // both network callbacks to route this response.
        SubmitSignGetHistoryBean bean = new SubmitSignGetHistoryBean(currentUserId, dateString);
        String json = new GsonUtils<SubmitSignGetHistoryBean>().obj2Json(bean);
        submitData(UrlConfig.getSignHistoryUrl(), 113, json, "正在加载...");

    }

    /**
     * 添加标记
     */
    private Calendar getSchemeCalendar(int y, int m, int d, int color, String text) {
        // Builds a mark-only calendar entry; m is 1-based, matching the library's months (see
        // setMark).
        Calendar calendar = new Calendar();
        calendar.setYear(y);
        calendar.setMonth(m);
        calendar.setDay(d);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    protected void initView() {
        tvMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A collapsed calendar only opens the year picker. When expanded, the header also
                // switches to a bare year, which onDateSelected later restores.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarView.showSelectLayout(mYear);
                    return;
                }
                mCalendarView.showSelectLayout(mYear);
                tvLunar.setVisibility(View.GONE);
                tvYear.setVisibility(View.GONE);
                tvMonthDay.setText(String.valueOf(mYear));

            }
        });
        // Tapping the "today" block scrolls the calendar back to the current date, which in turn
        // fires the selection and month callbacks.
        flCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // Header starts on today: the year, the month/day via the string resource format and the
        // "今日" label; mYear tracks the displayed year for the year picker.
        tvYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        tvMonthDay.setText(String.format(getResources().getString(R.string.string_date_month_day), mCalendarView.getCurMonth(), mCalendarView.getCurDay()));
        tvLunar.setText("今日");
        tvCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {
        // Only the attendance request is handled; a failure just closes the loading dialog and
        // leaves the previous marks and details on screen.
        switch (id) {
            case 113:  //:获取考勤记录
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                break;
        }
    }

    @Override
    protected void successStringBack(String response, int id) {
        switch (id) {
            case 113:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The TypeToken keeps the generic type so the response parses as a base wrapper
                // holding a month bean.
                Type type = new TypeToken<ServiceReturnBaseBean<ReturnSignHistoryMonthBean>>() {
                }.getType();
                ReturnResultUtils<ReturnSignHistoryMonthBean> returnUtils = new ReturnResultUtils<>();
                ServiceReturnBaseBean<ReturnSignHistoryMonthBean> bean = returnUtils.dealReturnData(type, response);
                if (bean != null) {
                    // Marks and details change only when the wrapper parses, reports success and
                    // carries data; otherwise the screen keeps its earlier state.
                    if (ReturnResultUtils.isSuccess(bean.getCode())) {
                        ReturnSignHistoryMonthBean beanData = bean.getData();
                        if (beanData != null) {
                            // Replaces the shared list, so later date taps search this month's
                            // entries.
                            mDayList = beanData.getAttendances();
                            //:设置日历标记
                            setMark(mDayList);

                            // After marking, finds the entry whose date string equals the
                            // currently selected date, formatted the same way, so the detail panel
                            // matches the selection once data arrives.
                            for (int i = 0; i < mDayList.size(); i++) {
                                ReturnSignHistoryDayBean dayBean = mDayList.get(i);
                                if (dayBean != null) {
                                    if (TextUtils.equals(dayBean.getClockData(), getCurrentDateString(mCalendarView.getSelectedCalendar()))) {
                                        //:设置信息
                                        setSignDetail(dayBean);
                                    }
                                }
                            }
                        }

                    }
                }


                break;
        }
    }


    /**
     * Turns each non-null day into one mark: red-accent "异常" when errorCode is exactly "1", and
     * the on-state colour "正常" for any other value, including null.
     */
    private void setMark(List<ReturnSignHistoryDayBean> list) {
        schemes.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ReturnSignHistoryDayBean dayBean = list.get(i);
            if (dayBean != null) {
                String dateString = dayBean.getClockData();
                String type = dayBean.getErrorCode();  //1-异常，其余-正常
                // The clock date string is parsed back to a Date so year, month and day can be
                // split out for the mark.
                Date date = MyDateUtils.getDate(dateString);
                java.util.Calendar monthCalendar = java.util.Calendar.getInstance();
                monthCalendar.setTime(date);
                int year = monthCalendar.get(java.util.Calendar.YEAR);
                int month = monthCalendar.get(java.util.Calendar.MONTH);
                // java.util.Calendar months are zero-based: March reads as 2 and becomes 3, the
                // library's month numbering.
                month++;  //:calendar中，月份默认加一
                int day = monthCalendar.get(java.util.Calendar.DAY_OF_MONTH);
                //:记录样式 1-异常，其余-正常
                int resColor = 0;
                String typeString = "";
                if (TextUtils.equals("1", type)) {  //:异常
                    resColor = getResources().getColor(R.color.colorAccent);
                    typeString = "异常";
                } else {
                    typeString = "正常";
                    resColor = getResources().getColor(R.color.goods_state_on);
                }
                schemes.add(getSchemeCalendar(year, month, day, resColor, typeString));
            }
        }
        // Pushes the whole rebuilt list to the calendar view in one call.
        mCalendarView.addSchemeDate(schemes);
    }

    @Override
    public void onYearChange(int year) {
        // While picking a year, the header shows only the year number.
        tvMonthDay.setText(String.valueOf(year));
    }

    /**
     * Restores the header hidden by the year picker, then updates it to the chosen day and its
     * lunar text. The detail panel is cleared first and refilled only from an mDayList entry with
     * the same date string.
     */
    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        tvLunar.setVisibility(View.VISIBLE);
        tvYear.setVisibility(View.VISIBLE);
        tvMonthDay.setText(String.format(getResources().getString(R.string.string_date_month_day), calendar.getMonth(), calendar.getDay()));
        tvYear.setText(String.valueOf(calendar.getYear()));
        tvLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        int month = calendar.getMonth();
        //:判断数据：(如果此月份在当前月之后，或者这个月返回数据集合为空)，则显示无数据
        if (isCanLoadData(mYear, month)) {
            if (mDayList != null) {
                //:先清空上次选中日期的信息
                setNoDetail();
                String currentDateString = getCurrentDateString(calendar);
                for (int i = 0; i < mDayList.size(); i++) {
                    ReturnSignHistoryDayBean bean = mDayList.get(i);
                    if (TextUtils.equals(bean.getClockData(), currentDateString)) {
                        //:设置信息
                        setSignDetail(bean);
                    }
                }
            } else {  //:无数据
                setNoDetail();
            }

        } else {
            //:无数据
            setNoDetail();
        }


    }


    /**
     * 获取日期字符串
     */
    private String getCurrentDateString(Calendar calendar) {
        // Starts from the current instant and overwrites year, month and day, so the result has
        // today's time of day, but only the date part is used by the format.
        java.util.Calendar currentCalendar = java.util.Calendar.getInstance();
        currentCalendar.set(java.util.Calendar.YEAR, calendar.getYear());
        //:Calendar中month加一
        currentCalendar.set(java.util.Calendar.MONTH, calendar.getMonth() - 1);
        currentCalendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.getDay());
        Date currentDate = currentCalendar.getTime();
        // This format must match the format of getClockData values, or the string comparisons in
        // successStringBack and onDateSelected never match.
        return MyDateUtils.getDate2String(currentDate, MyDateUtils.FORMAT_TYPE_1);
    }

    /**
     * 获取无考勤记录时
     */
    private void setNoDetail() {
        //:上班打卡记录
        llOnDetail.setVisibility(View.GONE);
        tvOnNoData.setVisibility(View.VISIBLE);
        //:下班打卡记录
        llOffDetail.setVisibility(View.GONE);
        tvOffNoData.setVisibility(View.VISIBLE);
    }

    /**
     * :设置考勤
     */
    private void setSignDetail(ReturnSignHistoryDayBean bean) {
        // Each half of the panel (on duty, off duty) is shown when either its time or its address
        // is non-empty. It is shown as "no data" only when both are empty or null.
        String topTime = bean.getOnDutyTime();
        String topLocation = bean.getOnDutyAddr();
        String bottomTime = bean.getOffDutyTime();
        String bottomLoaction = bean.getOffDutyAddr();
        //:打卡记录
        //:上班打卡记录
        if (TextUtils.isEmpty(topTime) && TextUtils.isEmpty(topLocation)) {
            llOnDetail.setVisibility(View.GONE);
            tvOnNoData.setVisibility(View.VISIBLE);
        } else {
            llOnDetail.setVisibility(View.VISIBLE);
            tvOnNoData.setVisibility(View.GONE);
            String topString = "上班打卡" + topTime;
            tvOnTitle.setText(topString);
            tvOnLocation.setText(topLocation);
        }

        //:下班打卡记录
        if (TextUtils.isEmpty(bottomTime) && TextUtils.isEmpty(bottomLoaction)) {
            llOffDetail.setVisibility(View.GONE);
            tvOffNoData.setVisibility(View.VISIBLE);
        } else {
            llOffDetail.setVisibility(View.VISIBLE);
            tvOffNoData.setVisibility(View.GONE);
            String downString = "下班打卡" + bottomTime;
            tvOffTitle.setText(downString);
            tvOffLocation.setText(bottomLoaction);
        }


    }

    /**
     * :月份改变
     */
    @Override
    public void onMonthChange(int year, int month) {
        //:清空数据
        mDayList.clear();
        //:判断是否可加载数据：如果年份大于当前年份，或者(年份等于当前年份，并且月份大于当前月份)，则不加载
        if (isCanLoadData(year, month)) {
            // The list is emptied before the request, so a date selected before the response
            // arrives shows no data. Future months send no request and stay empty.
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            // The day is set to 1 before the month. Otherwise, with today being the 31st, setting
            // a 30-day month would roll forward into the next month and request the wrong one.
            calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
            calendar.set(java.util.Calendar.YEAR, year);
            //:月份与calendar里面的默认差一个
            calendar.set(java.util.Calendar.MONTH, month - 1);
            Date date = calendar.getTime();
            String yearMonth = MyDateUtils.getDate2String(date, MyDateUtils.FORMAT_TYPE_2);
            getMonthDetail(yearMonth);
        }
    }

    /**
     * :判断是否可加载数据：如果年份大于当前年份，或者(年份等于当前年份，并且月份大于当前月份)，则不加载
     */
    private boolean isCanLoadData(int year, int month) {
        //:年份小于当前年份，可加载
        if (year < currentYear) {
            return true;
        } else if (year == currentYear) {
            //:如果月份小于等于 当前月份，可加载
            if (month <= currentMonth) {
                return true;
            }
        }
        //:其余情况，不可加载
        return false;
    }
}

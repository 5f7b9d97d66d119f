/*
 * Shows one repair slip on two swipeable tabs: the slip's own details and its logistics. initData
 * reads the slip from the "data" extra and builds both fragments, handing each the same slip.
 * initView then attaches a pager adapter over that fragment list and labels the tabs from
 * mTitleList. Pages and titles are matched by index, and the pages must exist before initView
 * runs.
 */
package com.tortarix.storesystem.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRepairSlipDataBean;
import com.tortarix.storesystem.fragment.slip.RepairSlipDetailFragment;
import com.tortarix.storesystem.fragment.slip.RepairSlipLogisticsDetailFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 维修单详情：维修单信息 和 物流信息
 */
public class RepairSlipDetailActivity extends BaseActivity {

    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;

    @BindView(R.id.vp_repair_slip_detail)
    ViewPager mViewPager;
    @BindView(R.id.tl_repair_slip_detail)
    TabLayout mTab;

    /**
     * This stays null when the "data" extra is missing, and is handed to both fragments as
     * is.
     */
    private ReturnQueryRepairSlipDataBean mCurrentSlip = null;
    /**
     * Titles are indexed in the same order as mListPages. Adding a page without adding a title
     * here makes the title loop run past the array.
     */
    private String [] mTitleList  = {"维修单信息", "物流信息"};
    private List<Fragment> mListPages = new ArrayList<>();    //  pages

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_slip_detail);
        ButterKnife.bind(this);

        setTopBarTitle(tvConstTopBarTitle, "订单详情", true, vsConstTopBarBack);
    }

    @Override
    protected void initData() {
        Intent mIntent = getIntent();

        if (null != mIntent) {
            Bundle mBundle = mIntent.getExtras();
            if (null != mBundle) {
                // A "data" value of another type makes this cast throw.
                mCurrentSlip = (ReturnQueryRepairSlipDataBean) mBundle.get("data");
            }
        }

        RepairSlipDetailFragment mFgRepairSlipDetail = new RepairSlipDetailFragment();
        mFgRepairSlipDetail.setCurrentSlip(mCurrentSlip);
        RepairSlipLogisticsDetailFragment mFgRSLogisticsInfo = new RepairSlipLogisticsDetailFragment();
        mFgRSLogisticsInfo.setCurrentSlip(mCurrentSlip);

        //  pages
        mListPages.add(mFgRepairSlipDetail);
        // The order of adds sets the tab order: index 0 is the slip details and index 1 is
        // logistics, matching mTitleList.
        mListPages.add(mFgRSLogisticsInfo);
    }

    @Override
    protected void initView() {

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(myPagerAdapter);  //  设置viewPager适配器
        // The adapter supplies no page titles, so the tabs get their text from the loop below.
        // That loop must run after setupWithViewPager has created the tabs, otherwise getTabAt
        // returns null.
        mTab.setupWithViewPager(mViewPager);
        mTab.setScrollContainer(false);
        // Fixed mode spreads the two tabs across the full width instead of scrolling.
        mTab.setTabMode(TabLayout.MODE_FIXED);

        //  设置标题
        for (int i = 0; i < myPagerAdapter.getCount(); i ++) {
            mTab.getTabAt(i).setText(mTitleList[i]);
        }
    }

    /**
     * Both request callbacks are empty, since this screen makes no requests of its own.
     */
    @Override
    protected void failStringBack(Call call, Exception e, int REQ) {

    }

    @Override
    protected void successStringBack(String response, int REQ) {

    }

    /**
     * viewPagerAdapter
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * getItem returns the fragments built in initData instead of creating new ones, so each
         * page shows the slip set before it was added.
         */
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mListPages.get(position);
        }

        @Override
        public int getCount() {
            return mListPages.size();
        }
    }
}

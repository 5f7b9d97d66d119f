/*
 * Shows the home screen for the current store: a spinner of store names, a header image, today's
 * revenue and new-customer figures, and five tiles that lead elsewhere. initData builds the
 * spinner from the store list and current store read through SharedPreferenceUtils, then calls
 * loadData. loadData posts the current store id as JSON with request id 601, and successStringBack
 * matches that id and fills the image and both figures from the reply. Picking another store in
 * the spinner saves it as the current store, gives MainActivity a callback that refreshes its
 * ViewPager adapter, and reloads the figures. Two tiles switch MainActivity's pager page and the
 * other three open activities.
 */
package com.tortarix.storesystem.fragment;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.home.MessageListActivity;
import com.tortarix.storesystem.activity.home.ProjectListActivity;
import com.tortarix.storesystem.activity.home.SignActivity;
import com.tortarix.storesystem.base.BaseFragment;
import com.tortarix.storesystem.bean.service.ReturnHomeFragmentGetDataBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.submit.SubmitGetHomeDataBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.click.CheckDoubleClickListener;
import com.tortarix.storesystem.utils.click.OnCheckDoubleClick;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.storesystem.view.nicespinner.NiceSpinner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends BaseFragment implements OnCheckDoubleClick {

    @BindView(R.id.ns_home_title)
    NiceSpinner nsTitle;
    @BindView(R.id.img_fragment_home_top)
    ImageView imgTop;
    @BindView(R.id.tv_fragment_home_revenue_today)
    TextView tvRevenueToday;
    @BindView(R.id.tv_fragment_home_customer_new)
    TextView tvCustomerNew;
    @BindView(R.id.ll_fragment_home_sale_business)
    LinearLayout llSaleBusiness;
    @BindView(R.id.ll_fragment_home_service_business)
    LinearLayout llServiceBusiness;
    @BindView(R.id.ll_fragment_home_business_train)
    LinearLayout llBusinessTrain;
    @BindView(R.id.ll_fragment_home_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_fragment_home_message)
    LinearLayout llMessage;
    Unbinder unbinder;

    /**
     * Spinner titles, kept index-aligned with storeList so that a spinner position also picks the
     * matching store.
     */
    private List<String> dataTitle = new ArrayList<>();
    private List<ReturnStoreBean> storeList = new ArrayList<>();
    /**
     * Starts as "" and changes only when a current store is found, so a later null store leaves
     * the last id in place.
     */
    private String mCurrentStoreId = "";
    private ReturnStoreBean currentStore;

    @Override
    protected View setContentView(LayoutInflater inflater) {
        // The view is inflated without a parent and then bound, so the @BindView fields are usable
        // only after this method has run.
        View view = inflater.inflate(R.layout.fragment_layout_home, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Both lists are emptied and dropped before super.onDestroy, so nothing may read them
        // after this point.
        if (dataTitle != null) {
            dataTitle.clear();
            dataTitle = null;
        }
        if (storeList != null) {
            storeList.clear();
            storeList = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

        // initData can run more than once, and clearing first keeps the names from being appended
        // a second time.
        dataTitle.clear();

        currentStore = SharedPreferenceUtils.getCurrentStore();
        // The stored list replaces the field's initial empty list and may be null, which the check
        // below allows for.
        storeList = SharedPreferenceUtils.getStoreList();

        if (storeList != null && storeList.size() > 0) {
            // This is the position of the stored current store in storeList, and it stays 0 when
            // nothing matches or no current store is stored. For example, stores A, B, C with
            // current B give 1.
            int selectedIndex = 0;
            for (int j = 0; j < storeList.size(); j++) {
                dataTitle.add(storeList.get(j).getStoreName());
                if (currentStore != null && TextUtils.equals(currentStore.getId(), storeList.get(j).getId())) {
                    selectedIndex = j;
                }
            }
            if (selectedIndex < dataTitle.size()) {
                nsTitle.attachDataSource(dataTitle);
                nsTitle.setSelectedIndex(selectedIndex);
            }
        }

        // This runs even with no stores, in which case the request carries whatever
        // mCurrentStoreId already holds, "" at first.
        loadData();
    }

    /**
     * Reads the current store again rather than using the field, so a choice that was just saved
     * by the spinner handler is picked up.
     */
    private void loadData() {
        currentStore = SharedPreferenceUtils.getCurrentStore();
        if (currentStore != null) {
            mCurrentStoreId = currentStore.getId();
        }
        SubmitGetHomeDataBean homeDataBean = new SubmitGetHomeDataBean(mCurrentStoreId);
        // The bean is serialized to JSON and sent as the query string. Request id 601 is the tag
        // the two callbacks below check to recognise this reply.
        String queryStr = new GsonUtils<SubmitGetHomeDataBean>().obj2Json(homeDataBean);
        submitData(UrlConfig.getHomeFragmentGetDataUrl(), 601, queryStr, "\u6b63\u5728\u52a0\u8f7d...");
    }

    @Override
    protected void initView(View view) {
        // One listener, built with this fragment as its OnCheckDoubleClick target, serves all five
        // tiles, so every tile tap lands in onCheckDoubleClick.
        CheckDoubleClickListener listener = new CheckDoubleClickListener(this);

        llSaleBusiness.setOnClickListener(listener);
        llServiceBusiness.setOnClickListener(listener);
        llBusinessTrain.setOnClickListener(listener);
        llSign.setOnClickListener(listener);
        llMessage.setOnClickListener(listener);

        // position indexes storeList directly, which relies on the titles having been built from
        // storeList in the same order.
        nsTitle.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Gson gson = new Gson();
                // The choice is saved before loadData, because loadData takes the store from
                // SharedPreferenceUtils rather than from position.
                SPUtils.getInstance().put("currentStore", gson.toJson(storeList.get(position)));
                // getActivity can be null once the fragment is detached, so the callback is
                // registered only when there is an activity.
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.setRefreshFragment(new MainActivity.RefreshFragment() {
                        @Override
                        public void refresh(ViewPager viewPager) {
                            if (viewPager.getAdapter() != null) {
                                viewPager.getAdapter().notifyDataSetChanged();
                            }
                        }
                    });
                }
                loadData();
            }
        });

    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {
        // On a failed 601 request only the loading dialog is closed, and the figures already on
        // screen stay as they were.
        if (id == 601) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    protected void successStringBack(String result, int id) {
        if (id == 601) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            // The anonymous TypeToken subclass keeps the full generic type at runtime, which Gson
            // needs to build the nested data bean.
            Type type = new TypeToken<ServiceReturnBaseBean<ReturnHomeFragmentGetDataBean>>() {
            }.getType();
            ServiceReturnBaseBean<ReturnHomeFragmentGetDataBean> returnBean = new ReturnResultUtils<ReturnHomeFragmentGetDataBean>().dealReturnData(type, result);
            if (returnBean != null) {
                // A non-success code shows the server's message and leaves the screen unchanged. A
                // null parse result does nothing at all.
                if (ReturnResultUtils.isSuccess(returnBean.getCode())) {
                    ReturnHomeFragmentGetDataBean homeFragmentGetDataBean = returnBean.getData();
                    if (homeFragmentGetDataBean != null) {
                        // The image is loaded only for a non-empty URL, so an empty one keeps the
                        // picture already shown.
                        if (!TextUtils.isEmpty(homeFragmentGetDataBean.getStoreImage())) {
                            Glide.with(mContext).load(homeFragmentGetDataBean.getStoreImage()).into(imgTop);
                        }
                        String revenue = homeFragmentGetDataBean.getTodayRevenue();
                        // TextUtils.isEmpty is true for both null and "", so either one shows "0".
                        // For example, "" displays 0 and "1280.50" displays as is.
                        if (!TextUtils.isEmpty(revenue)) {
                            if (revenue != null) {
                                tvRevenueToday.setText(revenue);
                            }
                        } else {
                            tvRevenueToday.setText("0");
                        }
                        String customer = homeFragmentGetDataBean.getNewCustomer();
                        // New customers follow the same rule as revenue: a null or "" value shows
                        // "0".
                        if (!TextUtils.isEmpty(customer)) {
                            if (customer != null) {
                                tvCustomerNew.setText(customer);
                            }
                        } else {
                            tvCustomerNew.setText("0");
                        }
                    }
                } else {
                    showToast(returnBean.getMessage());
                }
            }
        }
    }

    @Override
    public void onCheckDoubleClick(View v) {
        MainActivity activity = (MainActivity) getActivity();
        // Only the two pager tiles need the activity, and for those taps nothing happens when it
        // is null. The other three tiles start their screens through startActivity.
        switch (v.getId()) {
            case R.id.ll_fragment_home_sale_business:
                if (activity != null) {
                    // The ChangeFragment callback is stored first and forSkip is called after it.
                    // The callback moves MainActivity's pager to page 1 here and to page 2 for the
                    // service tile.
                    activity.setChangeFragment(new MainActivity.ChangeFragment() {
                        @Override
                        public void gotoFragment(ViewPager viewPager) {
                            viewPager.setCurrentItem(1);
                        }
                    });
                    activity.forSkip();
                }
                break;
            case R.id.ll_fragment_home_service_business:
                if (activity != null) {
                    activity.setChangeFragment(new MainActivity.ChangeFragment() {
                        @Override
                        public void gotoFragment(ViewPager viewPager) {
                            viewPager.setCurrentItem(2);
                        }
                    });
                    activity.forSkip();
                }
                break;
            case R.id.ll_fragment_home_business_train:
                startActivity(ProjectListActivity.class);
                break;
            case R.id.ll_fragment_home_sign:
                startActivity(SignActivity.class);
                break;
            case R.id.ll_fragment_home_message:
                startActivity(MessageListActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding follows super.onDestroyView and clears every bound view field, so view fields
        // must not be touched between here and the next setContentView.
        unbinder.unbind();
    }
}

/*
 * Shows the current store's customers in a list, filters them as the user types, and opens the
 * detail or add screen from that list. initData takes the store id from saved preferences and
 * posts request 301. Its reply is decrypted with 3DES and parsed from JSON, and the result
 * replaces mCustomerList. The search listener filters mCustomerList into mShowList, and item
 * positions index into mShowList. When the detail screen (111) or add screen (112) returns result
 * code 1, the list is requested again, so the data stays in step with changes made on those
 * screens.
 */
package com.tortarix.storesystem.activity.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.adapter.recyclerview.CustomerListAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnCustomerListBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnCustomerBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.submit.SubmitGetCustomerListBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.Encrypt3DesUtils;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.click.CheckAdapterDoubleClickListener;
import com.tortarix.storesystem.utils.click.CheckDoubleClickListener;
import com.tortarix.storesystem.utils.click.OnCheckDoubleClick;
import com.tortarix.storesystem.utils.click.OnItemCheckDoubleClick;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.storesystem.utils.viewutil.SearchViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements both click callbacks so that the double-click-checking listeners can route the
 * top-bar button and list item taps back here.
 */
public class CustomerListActivity extends BaseActivity implements OnCheckDoubleClick, OnItemCheckDoubleClick {

    //TopBar
    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.sv_customer_list_search)
    SearchView svSearch;
    @BindView(R.id.rv_customer_list)
    RecyclerView rvCustomerList;
    @BindView(R.id.vs_const_top_bar_right_img)
    ViewStub vsConstTopBarRightImg;
    @BindView(R.id.tv_no_data_show_text)
    TextView tvNodata;
    @BindView(R.id.ll_no_data_layout)
    LinearLayout llLayout;


    /**
     * Set only after the right-image stub is inflated, because its view exists only in that stub's
     * layout.
     */
    private ConstraintLayout clRightBtn;

    /**
     * Created in initView, so loading results and search filtering need initView to have run
     * first.
     */
    private CustomerListAdapter mAdapter;

    /**
     * Empty by default, so the request is still sent with an empty store id when no current store
     * is saved.
     */
    private String storeId = "";

    /**
     * Full server result; each successful load replaces this reference rather than filling it.
     */
    private List<ReturnCustomerBean> mCustomerList = new ArrayList<>();

    // 当前列表中显示的客户
    private List<ReturnCustomerBean> mShowList = new ArrayList<>();



    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_list);
        // Binding must follow setContentView so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        setTopBarTitle(tvConstTopBarTitle, "客户列表", true, vsConstTopBarBack);
        tvNodata.setText("暂无客户信息");
        // Inflating the stub first puts cl_topbar_btn_img and img_topbar_btn into the hierarchy;
        // the findViewById calls below would return null without it.
        vsConstTopBarRightImg.inflate();
        clRightBtn = (ConstraintLayout) findViewById(R.id.cl_topbar_btn_img);
        ImageView imgTopBarBtn = (ImageView) findViewById(R.id.img_topbar_btn);
        Glide.with(this).load(getResources().getDrawable(R.drawable.icon_add_white)).into(imgTopBarBtn);

        // 状态栏已隐藏时保持隐藏
        if (!BarUtils.isStatusBarVisible(this))
            BarUtils.setStatusBarVisibility(this, false);
    }

    @Override
    protected void initData() {
        // May be null when no store has been chosen, leaving storeId empty.
        ReturnStoreBean currentStore = SharedPreferenceUtils.getCurrentStore();
        if (currentStore != null) {
            storeId = currentStore.getId();
        }
        loadList();
    }

    /**
     * Serializes the store id into the request body and submits it under request code 301; the
     * reply comes back through successStringBack or failStringBack with that code, which dismisses
     * the loading dialog.
     */
    private void loadList(){
        SubmitGetCustomerListBean bean = new SubmitGetCustomerListBean(storeId);
        GsonUtils<SubmitGetCustomerListBean> utils = new GsonUtils<>();
        String beanJson = utils.obj2Json(bean);
        submitData(UrlConfig.getCustomerListUrl(), 301, beanJson, "正在加载...");

    }

    @Override
    protected void initView() {
        if (svSearch != null) {
            SearchViewUtils.changeTextSize(this, svSearch, 16);
            SearchViewUtils.hideUnderLine(svSearch);
        }
        svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query restores the full list rather than filtering.
                if (TextUtils.isEmpty(newText)) {
                    refreshList(mCustomerList);
                } else {
                    // Each keystroke rebuilds the match list from the full mCustomerList, so
                    // narrowing and widening the query both work.
                    List<ReturnCustomerBean> tempBeans = new ArrayList<>();
                    for (int i = 0; i < mCustomerList.size(); i++) {
                        ReturnCustomerBean tempBean = mCustomerList.get(i);
                        String name = tempBean.getCustomerName();
                        String phone = tempBean.getCustomerTel();
                        String namePinyin = "";
                        try {
                            // Converts the name to toneless pinyin with no separator; if
                            // conversion throws, namePinyin stays empty and only the name and
                            // phone are searched.
                            namePinyin = PinyinHelper.convertToPinyinString(name, "", PinyinFormat.WITHOUT_TONE);
                        } catch (PinyinException e) {
                        }
                        // Match is a case-sensitive substring test on name, pinyin and phone
                        // joined together, so with a name whose pinyin is "zhangsan" and phone
                        // "13800", the query "san" matches, and so does "san138" because it runs
                        // across the join.
                        if ((name + namePinyin + phone).contains(newText)) {
                            tempBeans.add(tempBean);
                        }
                    }
                    // 刷新列表
                    refreshList(tempBeans);
                }
                // Returning false lets the SearchView carry on with its own default handling of
                // the change.
                return false;
            }
        });

        // Top-bar taps reach onCheckDoubleClick through this listener rather than directly.
        CheckDoubleClickListener clickListener = new CheckDoubleClickListener(this);
        clRightBtn.setOnClickListener(clickListener);

        // 列表
        rvCustomerList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CustomerListAdapter(mContext, mCustomerList);
        rvCustomerList.setAdapter(mAdapter);
        CheckAdapterDoubleClickListener itemListener = new CheckAdapterDoubleClickListener(this);
        // Item taps go to onItemClick with the adapter position.
        mAdapter.setOnItemClickListener(itemListener);
    }

    /**
     * Records the shown list so that onItemClick positions map to the same beans the adapter now
     * holds, then swaps the adapter contents.
     */
    private void refreshList(List<ReturnCustomerBean> dataBeans) {
        mShowList = dataBeans;
        mAdapter.clear();
        mAdapter.addAll(dataBeans);
        mAdapter.setNotifyOnChange(true);
    }

    @Override
    protected void failStringBack(Call call, Exception e, int requestCode) {
        switch (requestCode) {
            // Only request 301 is handled; on failure the list is hidden and the empty-state
            // layout shown.
            case 301:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                showToast("获取失败！");
                rvCustomerList.setVisibility(View.GONE);
                llLayout.setVisibility(View.VISIBLE);
                Log.i("zkd", "[GoodsManageListActivity][failStringBack]==> " + "Error 201 : " + e.toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void successStringBack(String response, int requestCode) {
        switch (requestCode) {
            case 301:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Log.i("zkd", "[CustomerListActivity][successStringBack]==> response 301: " + response);
                if (response != null) {
                    // The raw response is 3DES-encrypted and must be decrypted before it can be
                    // parsed as JSON.
                    String data = Encrypt3DesUtils.decrypt(response);
                    Log.i("zkd", "[CustomerListActivity][successStringBack]==> data 301: " + data);
                    Gson gson = new Gson();
                    // A TypeToken keeps the nested generic type, which a plain Class object cannot
                    // express, so Gson can fill in the data field correctly.
                    Type type = new TypeToken<ServiceReturnBaseBean<ReturnCustomerListBean>>() {}.getType();
                    ServiceReturnBaseBean<ReturnCustomerListBean> resultBean = gson.fromJson(data , type);

                    if (resultBean != null){
                        if (ReturnResultUtils.isSuccess(resultBean.getCode())) {
                            ReturnCustomerListBean returnCustomerListBean = resultBean.getData();


                            if (returnCustomerListBean != null){
                                // Replacing mCustomerList means later searches filter the freshly
                                // loaded customers.
                                mCustomerList = returnCustomerListBean.getCustomers();
                                if (mCustomerList.size() > 0) {
                                    rvCustomerList.setVisibility(View.VISIBLE);
                                    llLayout.setVisibility(View.GONE);
                                    refreshList(mCustomerList);
                                } else {
                                    rvCustomerList.setVisibility(View.GONE);
                                    llLayout.setVisibility(View.VISIBLE);
                                    // An empty result clears the adapter but leaves mShowList as
                                    // it was; the list itself is hidden, so no item can be tapped.
                                    mAdapter.clear();
                                }
                            }else {
                                // A missing data body, a non-success code or an unparsable reply
                                // all fall back to the empty-state layout.
                                rvCustomerList.setVisibility(View.GONE);
                                llLayout.setVisibility(View.VISIBLE);
                            }

                        }else {
                            rvCustomerList.setVisibility(View.GONE);
                            llLayout.setVisibility(View.VISIBLE);
                        }
                    }else {
                        rvCustomerList.setVisibility(View.GONE);
                        llLayout.setVisibility(View.VISIBLE);
                    }
                }


                break;

            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        // Made non-focusable before super.onResume so the search box does not take focus when the
        // screen comes back.
        svSearch.setFocusable(false);
        super.onResume();
    }

    @Override
    public void onCheckDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.cl_topbar_btn_img:

                // Request code 112 marks the add screen, so onActivityResult can tell its result
                // apart from the detail screen's.
                startActivityForResult(CustomerAddActivity.class, 112);

                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // Indexes mShowList, not mCustomerList, because the position refers to the filtered list
        // that is on screen.
        bundle.putSerializable("customer", mShowList.get(position));
        startActivityForResultWithData(CustomerDetailActivity.class, 111, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111:
                // Only result code 1 reloads; it is neither RESULT_OK (-1) nor RESULT_CANCELED
                // (0), so the child screen must set 1 explicitly to trigger a refresh.
                if (resultCode == 1){
                    loadList();
                }
                break;
            case 112:
                if (resultCode == 1){
                    loadList();
                }
                break;



            default:
                break;
        }
    }
}

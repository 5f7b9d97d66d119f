/*
 * Shows the training projects loaded from the server in a list, with a search box that filters
 * them by name or toneless pinyin. initData sends request 701, and successStringBack parses the
 * reply into mProjectList and fills the adapter, showing the no-data layout instead when nothing
 * usable comes back. failStringBack also shows that layout. The search listener always filters
 * from mProjectList, the last full result, and pushes the matches through refreshList. Tapping an
 * item, throttled to one accepted tap per 300 ms, opens ProjectDetailActivity with that project in
 * the bundle.
 */
package com.tortarix.storesystem.activity.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.adapter.recyclerview.ProjectListAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnProjectListBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnProjectDataBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.viewutil.SearchViewUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProjectListActivity extends BaseActivity {

    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.rv_project_list)
    RecyclerView rvList;
    @BindView(R.id.sv_project_list_search)
    SearchView svSearch;
    @BindView(R.id.tv_no_data_show_text)
    TextView tvNodata;
    @BindView(R.id.ll_no_data_layout)
    LinearLayout llLayout;

    /**
     * Created in initView; successStringBack and refreshList both use it, so it must exist before
     * the 701 reply arrives.
     */
    private ProjectListAdapter mAdapter;

    /**
     * Time in milliseconds of the last accepted item click; the starting value of 0 lets the first
     * click through.
     */
    private long lastClickTime = 0;

    /**
     * Full unfiltered result of the last successful load; becomes null if the server reply has no
     * project list, and again in onDestroy.
     */
    private List<ReturnProjectDataBean> mProjectList = new ArrayList<>();

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_project_list);
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "项目列表", true, vsConstTopBarBack);

        tvNodata.setText("暂无培训项目");
    }

    @Override
    protected void initData() {
        // The id 701 tags this request so the shared success and failure callbacks can recognise
        // its reply.
        submitData(UrlConfig.getProjectList(), 701, "", "正在加载...");
    }

    @Override
    protected void initView() {
        if (svSearch != null) {
            SearchViewUtils.changeTextSize(mContext, svSearch, 16);
            SearchViewUtils.hideUnderLine(svSearch);
        }
        svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView's default behaviour;
                // filtering happens on every text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // An empty query restores the whole last-loaded list.
                if (TextUtils.isEmpty(s)) {
                    refreshList(mProjectList);
                } else {
                    List<ReturnProjectDataBean> newList = new ArrayList<>();
                    // The null check makes a search after an empty server reply produce an empty
                    // result instead of failing.
                    for (int i = 0; mProjectList != null && i < mProjectList.size(); i++) {
                        ReturnProjectDataBean projectBean = mProjectList.get(i);
                        String trainName = projectBean.getProjectName();
                        String pinyin = "";
                        // If conversion throws, pinyin stays empty and only the raw name is
                        // matched.
                        try {
                            pinyin = PinyinHelper.convertToPinyinString(trainName, "", PinyinFormat.WITHOUT_TONE);
                        } catch (PinyinException e) {
                        }

                        // Joining name and pinyin lets one contains() check match either form. For
                        // example, a name whose toneless pinyin starts with "pei" matches the
                        // query "pei". The check is case-sensitive, so "Pei" would not match that
                        // lowercase pinyin.
                        String nameAndPinyin = trainName + pinyin;

                        if (nameAndPinyin.contains(s)) {
                            newList.add(projectBean);
                        }
                    }
                    refreshList(newList);
                }

                return false;
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProjectListAdapter(this, mProjectList);
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps within 300 ms of the last accepted one are dropped, so a quick double tap
                // opens only one detail screen.
                if (isCanClick()) {
                    //跳转到项目详情
                    Bundle bundle = new Bundle();
                    // The cast requires ReturnProjectDataBean to be Serializable, otherwise it
                    // throws ClassCastException. The detail screen receives the project under the
                    // key "project".
                    bundle.putSerializable("project", (Serializable) mAdapter.getItem(position));
                    startActivityWithData(ProjectDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Replaces the adapter's whole contents; used only by the search filter.
     */
    private void refreshList(List<ReturnProjectDataBean> list) {
        mAdapter.clear();
        mAdapter.addAll(list);
    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {
        // Only request 701 is handled here; failures for other ids are ignored.
        if (id == 701) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            rvList.setVisibility(View.GONE);
            llLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void successStringBack(String response, int id) {
        if (id == 701) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // The anonymous TypeToken subclass keeps the full generic type, ServiceReturnBaseBean
            // of ReturnProjectListBean, which erasure would otherwise lose before parsing.
            Type type = new TypeToken<ServiceReturnBaseBean<ReturnProjectListBean>>() {
            }.getType();
            ServiceReturnBaseBean<ReturnProjectListBean> dataBean = new ReturnResultUtils<ReturnProjectListBean>().dealReturnData(type, response);
            // A null parse result, null data, a null project list and an empty list all end the
            // same way: the list is hidden and the no-data layout is shown.
            if (dataBean != null) {
                ReturnProjectListBean projectList = dataBean.getData();
                if (projectList != null) {
                    // Replacing the field here means later searches filter this new result, not
                    // the one passed to the adapter at creation.
                    mProjectList = projectList.getProjects();
                    // Clearing first ensures items from an earlier load never stay visible when
                    // the new result is empty or missing.
                    mAdapter.clear();
                    if (mProjectList != null) {
                        if (mProjectList.size() > 0) {
                            rvList.setVisibility(View.VISIBLE);
                            llLayout.setVisibility(View.GONE);
                            mAdapter.addAll(mProjectList);
                        } else {
                            rvList.setVisibility(View.GONE);
                            llLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rvList.setVisibility(View.GONE);
                        llLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    rvList.setVisibility(View.GONE);
                    llLayout.setVisibility(View.VISIBLE);
                }
            } else {
                rvList.setVisibility(View.GONE);
                llLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean isCanClick() {
        long currentClickTime = System.currentTimeMillis();
        // A rejected click does not update lastClickTime. Example: clicks at 1000 ms and 1200 ms
        // give a gap of 200, so the second is rejected; a click at 1301 gives a gap of 301 and is
        // accepted.
        if (currentClickTime - lastClickTime > 300) {
            lastClickTime = currentClickTime;
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        // Making the search box unfocusable keeps it from taking focus when the screen comes back
        // to the foreground.
        svSearch.setFocusable(false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both references are dropped after the base class has finished its own teardown.
        if (mProjectList != null) {
            mProjectList = null;
        }

        if (mAdapter != null) {
            mAdapter = null;
        }
    }
}

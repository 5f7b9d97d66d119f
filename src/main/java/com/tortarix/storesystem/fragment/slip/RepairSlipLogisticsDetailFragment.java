/*
 * Fetches and lists the logistics records of one repair slip. setCurrentSlip supplies the slip,
 * initView attaches an adapter over mDetailList, and initData posts the slip's id as JSON under
 * request id 545. successStringBack parses the reply and refills the adapter with the returned
 * repairBill entries. failStringBack only closes the loading dialog.
 */
package com.tortarix.storesystem.fragment.slip;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.adapter.recyclerview.RepairLogisticsDetailAdapter;
import com.tortarix.storesystem.base.BaseFragment;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRepairSlipDataBean;
import com.tortarix.storesystem.bean.service.bean.ReturnRepairLogisticsDetailBean;
import com.tortarix.storesystem.bean.service.bean.ReturnRepairSlipLogisticsDataBean;
import com.tortarix.storesystem.bean.submit.SubmitGetRepairLogisticsBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RepairSlipLogisticsDetailFragment extends BaseFragment {

    @BindView(R.id.rv_fragment_repair_slip_logistic_detail)
    RecyclerView mRecyclerView;

    Unbinder unbinder;
    /**
     * Starts empty so the adapter has a list before any response arrives; on success it is
     * replaced by the list from the response.
     */
    private List<ReturnRepairLogisticsDetailBean> mDetailList = new ArrayList<>();
    /**
     * Created in initView; successStringBack refills it through clear and addAll, so it must exist
     * by then.
     */
    private  RepairLogisticsDetailAdapter mAdapter;
    private ReturnQueryRepairSlipDataBean mCurrentSlip = null;

    @Override
    protected View setContentView(LayoutInflater inflater) {
        View view= inflater.inflate(R.layout.fragment_repair_slip_logistics_detail,null);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initData() {
        // The request body is the JSON form of a SubmitGetRepairLogisticsBean holding the slip id.
        // The 545 tags the request so both callbacks can pick out its result, and the last
        // argument is the loading text.
        submitData(UrlConfig.getRepairSlipLogisticsDetail(),545,new GsonUtils<SubmitGetRepairLogisticsBean>().obj2Json(new SubmitGetRepairLogisticsBean(mCurrentSlip.getId())),"正在加载...");
    }

    /**
     * The slip whose logistics are asked for; it must be set before the view is created.
     */
    public void setCurrentSlip(ReturnQueryRepairSlipDataBean CurrentSlip){
        mCurrentSlip = CurrentSlip;
    }

    @Override
    protected void initView(View view) {
        mAdapter = new RepairLogisticsDetailAdapter(mContext,mDetailList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void successStringBack(String info, int id) {
        switch (id){
            case 545:
                // The dialog is closed first, so it goes away whatever the response holds.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // json -> bean
                Type type = new TypeToken<ServiceReturnBaseBean<ReturnRepairSlipLogisticsDataBean>>(){}.getType();
                ReturnResultUtils<ReturnRepairSlipLogisticsDataBean> detailBeanReturnResultUtils = new ReturnResultUtils<>();
                ServiceReturnBaseBean<ReturnRepairSlipLogisticsDataBean> repairSlipLogisticsDataBeanServiceReturnBaseBeanDetail = detailBeanReturnResultUtils.dealReturnData(type, info);
                // A null parse result, a non-success code or null data each leave the list on
                // screen unchanged.
                if(null!=repairSlipLogisticsDataBeanServiceReturnBaseBeanDetail){
                    boolean success = ReturnResultUtils.isSuccess(repairSlipLogisticsDataBeanServiceReturnBaseBeanDetail.getCode());
                    if(success){
                        ReturnRepairSlipLogisticsDataBean data = repairSlipLogisticsDataBeanServiceReturnBaseBeanDetail.getData();
                        if (null != data){
                            mDetailList = data.getRepairBill();
                            // Clearing before addAll replaces the rows instead of appending; e.g.
                            // a second response with 3 entries shows 3 rows, not the earlier rows
                            // plus 3.
                            mAdapter.clear();
                            mAdapter.addAll(mDetailList);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {
        switch (id){
            case 545:
                // On failure only the dialog is closed, and the list keeps whatever it showed
                // before.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases mRecyclerView after super; the same Unbinder cannot be unbound twice.
        unbinder.unbind();
    }
}

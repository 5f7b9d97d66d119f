/*
 * Hosts the store app's four tab pages in a ViewPager joined to a fixed TabLayout. On start it
 * asks for storage permission, and only once that is granted does it register for push messages
 * and ask the server for a newer build. The tab setup loop in initView uses the adapter's count,
 * so it relies on initData having filled mListPages first. The update check uses request code 121,
 * and its response is parsed in successStringBack. If the server's edition number is higher than
 * the APK_Version_Code meta-data, a confirm dialog starts a download, and the okhttp callback
 * saves and installs that download. Pages reach the pager through the RefreshFragment and
 * ChangeFragment hooks.
 */
package com.tortarix.storesystem;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.reflect.TypeToken;
import com.tortarix.storesystem.application.MyApplication;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnUpdateAppBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnCurrentAppDetailBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.fragment.HomeFragment;
import com.tortarix.storesystem.fragment.ManageFragment;
import com.tortarix.storesystem.fragment.SaleFragment;
import com.tortarix.storesystem.fragment.ServiceFragment;
import com.tortarix.storesystem.utils.FileUtils;
import com.tortarix.storesystem.utils.OkHttpServiceUtils;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.dialog.MaterialDialogUtils;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tl_main_tab)
    TabLayout mTabBar;
    @BindView(R.id.vp_main)
    ViewPager mViewPager;
    /**
     * Progress dialog returned by FileUtils.updateApk. It is set only after the user confirms the
     * update, and callback dismisses it on both success and failure.
     */
    private ProgressDialog pBar = null;
    /**
     * Pages in tab order. An index here must match the same index in mTitleList and mIconList, so
     * all three must keep the same length of four.
     */
    private List<Fragment> mListPages = new ArrayList<>();
    public HomeFragment mHomeFragment  =  new HomeFragment();
    public SaleFragment mSaleFragment = new SaleFragment();
    public ServiceFragment mServiceFragment = new ServiceFragment();
    public ManageFragment mManageFragment = new ManageFragment();
    /**
     * Set by a page through setRefreshFragment. It stays null until then, and while it is null
     * refreshFragment() does nothing.
     */
    private RefreshFragment refreshFragment;

    private ChangeFragment changeFragment;

    private String [] mTitleList = new String[]{"首页","销售","服务","管理"};
    private int[] mIconList = new int[]{R.drawable.tab_icon_home,R.drawable.tab_icon_sale,R.drawable.tab_icon_service,R.drawable.tab_icon_manage};
    private MyPagerAdapter mPagerAdapter;
    /**
     * Push token. It stays empty until registration succeeds, and onSuccess also stores it under
     * the key deviceToken.
     */
    private String deviceToken = "";

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView so that the tab bar and pager views already
        // exist.
        ButterKnife.bind(this);
        //动态权限更新版本
        PermissionUtils.permission("STORAGE")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Push registration and the update check both start only when storage
                        // permission is granted. On denial neither runs and the user sees only a
                        // toast.
                        initXinge();
                        loadUpdate();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        showToast(getResources().getString(R.string.permission_rationale_message));
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Makes the activity shown for the permission request full screen.
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: returning true stops the default finish, so the screen closes only
        // after the user confirms. System.exit then ends the whole process.
        if( KeyEvent.KEYCODE_BACK == keyCode){
            MaterialDialogUtils.makeSureDialog(MainActivity.this, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    MainActivity.this.finish();
                    System.exit(0);
                }
            },"退出","确定退出？");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        // This add order sets the tab order, from index 0 (home) to 3 (manage), matching
        // mTitleList and mIconList.
        mListPages.add(mHomeFragment);
        mListPages.add(mSaleFragment);
        mListPages.add(mServiceFragment);
        mListPages.add(mManageFragment);
    }

    

    private void loadUpdate(){
        // Request code 121 is the value that failStringBack and successStringBack check to pick
        // out this response.
        OkHttpServiceUtils.submitJsonToServiceGet(this, UrlConfig.getUpdateUrl(), 121,new MyBaseStringCallBack(),"");
    }



    @Override
    protected void initView() {
        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mTabBar.setupWithViewPager(mViewPager);
        mTabBar.setScrollContainer(false);
        // MODE_FIXED gives the four tabs equal shares of the bar's width instead of letting them
        // scroll.
        mTabBar.setTabMode(TabLayout.MODE_FIXED);
        // Each tab gets a custom view from layout_tabitem, filled with the title and icon at the
        // same index. A null tab is skipped.
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = mTabBar.getTabAt(i);
            if(tab != null){
                tab.setCustomView(R.layout.layout_tabitem);
                TextView tabTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_item_title);
                ImageView tabIcon = (ImageView) tab.getCustomView().findViewById(R.id.img_tab_item_icon);
                tabTitle.setText(mTitleList[i]);
                tabIcon.setImageResource(mIconList[i]);
            }
        }

        mTabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Toggling the title's selected state lets its styling follow the current tab, and
                // onTabUnselected clears it on the tab being left.
                tab.getCustomView().findViewById(R.id.tv_tab_item_title).setSelected(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_tab_item_title).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Measures the tab bar with UNSPECIFIED specs, which gives its natural height. It logs that
     * height next to the screen metrics and the laid-out height, and changes no state.
     */
    private void showData(){
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        float density = ScreenUtils.getScreenDensity();
        int densityDpi = ScreenUtils.getScreenDensityDpi();
        int widthMeasureSpec= View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mTabBar.measure(widthMeasureSpec,heightMeasureSpec);
        Log.i("zkd","[MainActivity][showData]==> 尺寸 : 屏幕：" + width + "\n"+
                height + "\n" +
                density + "\n" + densityDpi + "\n tab:"+mTabBar.getMeasuredHeight() + "\n" + mTabBar.getHeight() );
    }


    @Override
    protected void failStringBack(Call call, Exception e, int requestCode) {
        // Only the update check is handled. A failure is only logged, so the app carries on
        // without offering an update.
        if(requestCode == 121){
            Log.i("zkd","[LoginActivity][failStringBack]==> Fail : " + e.toString() );
        }
    }

    @Override
    protected void successStringBack(String response, int requestCode) {
        if(requestCode == 121){
            // The TypeToken keeps the generic argument, so that the parser builds a
            // ReturnUpdateAppBean inside the wrapper.
            Type type = new TypeToken<ServiceReturnBaseBean<ReturnUpdateAppBean>>(){}.getType();
            ReturnResultUtils utils = new ReturnResultUtils();
            ServiceReturnBaseBean<ReturnUpdateAppBean> baseBean = utils.dealReturnData(type,response);
            // Any of the three levels (wrapper, data, appUpdate) may be null, and a missing one
            // ends the check with no message.
            if(baseBean != null) {
                ReturnUpdateAppBean bean = baseBean.getData();
                if(bean != null){
                    ReturnCurrentAppDetailBean appUpdate = bean.getAppUpdate();
                    if(appUpdate != null){
                        final String url = appUpdate.getUploadAddress();
                        // This falls back to 0 when the meta-data is absent, and then any positive
                        // edition sort triggers the prompt. Example: with a local value of 5, a
                        // server edition of 6 offers the update, while a server edition of 5 does
                        // not.
                        int mVersionCode = MyApplication.getAppMetaDataInt(mContext,"APK_Version_Code",0);
                        if(appUpdate.getEditionSort() > mVersionCode){
                            // Permission is checked again here because the downloaded file is
                            // written to storage.
                            PermissionUtils.permission("STORAGE")
                                    .callback(new PermissionUtils.FullCallback() {
                                        @Override
                                        public void onGranted(List<String> permissionsGranted) {
                                            MaterialDialogUtils.makeSureDialog(mContext, new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    // The returned dialog is kept so that callback can
                                                    // dismiss it when the download ends.
                                                    pBar = FileUtils.updateApk(mContext,url,callback);
                                                }
                                            },"更新","是否更新最新版本?");
                                        }

                                        @Override
                                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                            showToast("相关权限已被拒绝，无法更新！");
                                        }
                                    })
                                    .theme(new PermissionUtils.ThemeCallback() {
                                        @Override
                                        public void onActivityCreate(Activity activity) {
                                            ScreenUtils.setFullScreen(activity);
                                        }
                                    })
                                    .request();
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the APK download started by updateApk. On failure it closes the progress dialog and
     * shows a toast.
     */
    okhttp3.Callback callback = new okhttp3.Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            Log.i("zkd--", "失败：" + call.toString());
            pBar.dismiss();
            showToast("下载失败！");
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            Log.i("zkd--", "成功");
            FileUtils fileUtils = new FileUtils();
            // saveFile writes the response body under the folder and file name given here. An
            // empty path means the write did not succeed.
            String path = fileUtils.saveFile(mContext, response, "TEKStore", "TEK门店.apk");
            if (!TextUtils.isEmpty(path)) {
                pBar.dismiss();
                // Install reads back the same folder and file name used for saving, so both pairs
                // must stay identical. This activity is then finished.
                FileUtils.installApk(mContext, "TEKStore", "TEK门店.apk");
                finish();
            } else {
                pBar.dismiss();
                showToast("下载失败！");
            }
        }
    };

    public void setRefreshFragment(RefreshFragment fragment){
        refreshFragment = fragment;
    }

    /**
     * Lets the current page act on the pager when refreshFragment() is called. Only one listener
     * is held, so a later setRefreshFragment call replaces the earlier one.
     */
    public interface RefreshFragment {
        void refresh(ViewPager viewPager);
    }

    public void refreshFragment(){
        if(refreshFragment != null){
            refreshFragment.refresh(mViewPager);
        }
    }

    public void setChangeFragment(ChangeFragment fragment){
        changeFragment = fragment;
    }

    /**
     * Hook called by forSkip with the pager so a page can switch tabs. As with RefreshFragment,
     * only the last listener set is kept.
     */
    public interface ChangeFragment {
        void gotoFragment(ViewPager viewPager);
    }

    public void forSkip(){
        if(changeFragment != null){
            changeFragment.gotoFragment(mViewPager);
        }
    }

    /**
     * Serves pages straight from mListPages, so the adapter holds no list of its own and the count
     * is always that list's size.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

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

    @Override
    protected void onPause(){
        super.onPause();
        // Reports the activity stop to the push manager on every pause.
        XGPushManager.onActivityStoped(this);
    }

    @Override
    protected void onDestroy() {
        // myReceiver is set only in initXinge, which runs after permission is granted. Without
        // this null check, a denied permission would lead to unregistering a receiver that was
        // never registered.
        if(myReceiver != null){unregisterReceiver(myReceiver);}
        if(mListPages != null){mListPages = null;}
        if(mPagerAdapter != null){mPagerAdapter = null;}
        if(mTitleList != null){mTitleList = null;}
        if(mIconList != null){mIconList = null;}
        // Push unregistration is done here, before super.onDestroy.
        XGPushManager.unregisterPush(mContext);
        super.onDestroy();
    }


    public static class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null) {
                intent.getExtras();
            }
        }
    }

    private MsgReceiver myReceiver;
    private void initXinge(){
        // Turns on the push configuration's debug mode for this context.
        XGPushConfig.enableDebug(this,true);
        myReceiver = new MsgReceiver();
        IntentFilter filter = new IntentFilter();
        // The receiver listens only for this action, and its onReceive reads nothing beyond the
        // intent's extras.
        filter.addAction("com.qq.xgdemo.activity.UPDATE_LISTVIEW");
        registerReceiver(myReceiver, filter);
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("TPush", "注册成功，设备token为：" + data);
                // The token is kept in the field and also saved through SPUtils under deviceToken
                // so that other code can read it later.
                deviceToken = data.toString();
                SPUtils.getInstance().put("deviceToken",deviceToken);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
        // Tags this device with a fixed tag, so pushes sent to that tag reach it.
        XGPushManager.setTag(this,"XINGE_TEKStore");
    }
}

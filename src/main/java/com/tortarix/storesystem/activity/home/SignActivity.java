/*
 * Runs the attendance clock-in screen. It loads today's clock records for the logged-in user,
 * shows the store marker and the device location on a map, and submits a clock-in or clock-out.
 * initData reads the user and store from shared preferences and posts request 111.
 * successStringBack fills the record list, and refreshView picks the next clock type from the last
 * record. A tap on the card measures the distance from the map's last fix to the store, asks for
 * confirmation beyond 300 meters, and posts request 112. The map gets its fixes through this class
 * acting as its LocationSource, which runs an AMapLocationClient and forwards successful fixes.
 */
package com.tortarix.storesystem.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.reflect.TypeToken;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.adapter.listview.ListSignLocationShowAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.amap.AMapMarkBean;
import com.tortarix.storesystem.bean.service.ReturnSignGetDataBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnSignedDetailBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitGetSignDataBean;
import com.tortarix.storesystem.bean.submit.SubmitSignBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.amap.GDLocationUtils;
import com.tortarix.storesystem.utils.click.CheckDoubleClickListener;
import com.tortarix.storesystem.utils.click.OnCheckDoubleClick;
import com.tortarix.storesystem.utils.dialog.MaterialDialogUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.storesystem.view.other.NoScrollListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 考勤签到界面
 */

public class SignActivity extends BaseActivity implements LocationSource, AMapLocationListener, AMap.OnMyLocationChangeListener,
        OnCheckDoubleClick {

    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;//标题
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.vs_const_top_bar_sure)
    ViewStub vsConstTopBarSure;
    @BindView(R.id.mv_sign_location)
    MapView mMapView;
    /**
     * Stays null until location permission is granted and initMap runs; onCheckDoubleClick only
     * reads it behind the isCanSignPermission check.
     */
    private AMap aMap;
    /**
     * Holds at most the one store marker added in initData, and only when the store coordinates
     * split into two parts; initMap draws it.
     */
    private List<AMapMarkBean> mMarkBeanList = new ArrayList<>();
    /*存放签到界面控件对象*/
    @BindView(R.id.nslv_sign_submit_detail)
    NoScrollListView nslvSubmitDetail;//当天最新的签到详情列表
    @BindView(R.id.tv_sign_type_title)
    TextView tvTypeTitle;//签到标题，上班打卡  or  下班打卡
    @BindView(R.id.cv_sign_click_view)
    CardView cvClickView;//点击上班打卡   or  下班打卡区域
    @BindView(R.id.tv_sign_click_show_text)
    TextView tvClickShowText;//上班打卡   or  下班打卡
    @BindView(R.id.tv_sign_click_current_time)
    TextView tvClickCurrentTime;
    @BindView(R.id.ll_sign_type_title)
    LinearLayout llSignTypeTitle;//整个签到标题的布局，主要控制它的显示与隐藏
    @BindView(R.id.tv_sign_under_date)
    TextView tvUnderDate;
    @BindView(R.id.tv_sign_under_location)
    TextView tvUnderLocation;

    private LinearLayout llSure;//右边确定按钮区域
    /**
     * Built in initView over the initial empty list; later server lists reach it through refresh.
     */
    private ListSignLocationShowAdapter mAdapter;
    /*是否是上班打卡，true：上班打卡；false：下班打卡*/
    private boolean isStartWork = true;
    /*标签*/
    private String strStartWork = "上班打卡";
    private String strEndWork = "下班打卡";
    /*记录当前所需要做的类型（一开始默认为当天第一次打卡，属于上班打卡）*/
    private String strCurrentType = "";
    /*当前的位置详情*/
    private String strCurrentLocation = "";
    /*当前打卡的详情列表*/
    private List<ReturnSignedDetailBean> mSignDetailList = new ArrayList<>();
    /*当天签到的次数，用于处理上班下班签到区域的显示还是隐藏*/
    private int intSignCount = 0;
    /**
     * Stays empty when no login user is stored, and is then sent as-is in both the load and the
     * clock requests.
     */
    private String currentUserId = "";//当前操作的用户的id
    private String currentStoreId = "";//当前选择的门店id
    /**
     * These stay 0 when no store is stored or its coordinate string does not split into two parts,
     * so the distance check then measures to latitude 0, longitude 0.
     */
    private double currentLatitude = 0;//当前门店能够进行签到的纬度
    private double currentLongitude = 0;//当前门店能够进行签到的经度
    /**
     * Set only by the permission callback in initView; initMap runs only on grant, so this flag
     * also guards every use of aMap.
     */
    private boolean isCanSignPermission = false;//是否获得定位权限（初始化加载时询问）
    /*显示当前时间的变量*/
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    /**
     * The handler is built while the activity is constructed, so handleMessage runs on the main
     * thread; the timer task posts here because its own thread must not touch views. Both codes
     * write the same HH:mm:ss text, for example 09:05:03.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long currentTime = System.currentTimeMillis();
            Date datZH = new Date(currentTime);
            switch (msg.what) {
                case 1:
                    tvClickCurrentTime.setText(format.format(datZH));
                    break;
                case 2:
                    tvClickCurrentTime.setText(format.format(datZH));
                    break;
            }
        }
    };
    /**
     * Daemon timer started in initView and cancelled in onDestroy.
     */
    private Timer timeThread;

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "签到", true, vsConstTopBarBack);
        // The top-bar confirm area exists only after its stub is inflated, so the inflate must
        // come before the findViewById calls below.
        vsConstTopBarSure.inflate();
        llSure = (LinearLayout) findViewById(R.id.ll_topbar_sure);
        TextView tvRight = (TextView) findViewById(R.id.tv_topbar_btn_right);
        tvRight.setText("考勤记录");
        if (!BarUtils.isStatusBarVisible(this)) {
            BarUtils.setStatusBarVisibility(this, false);
        }
        // The map view needs the saved state here; onResume, onPause, onSaveInstanceState and
        // onDestroy forward the other lifecycle events to it.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        //获取当前登录的用户
        ReturnUserBean loginUser = SharedPreferenceUtils.getLoginUser();
        if (loginUser != null) {
            // Used as the user id in both request bodies.
            currentUserId = loginUser.getUserNumbe();
        }
        //获取当前门店的位置信息
        ReturnStoreBean currentStore = SharedPreferenceUtils.getCurrentStore();
        if (currentStore != null) {
            currentStoreId = currentStore.getId();
            String positionCoordinates = currentStore.getPositionCoordinates();
            // The coordinate string is read as longitude then latitude; for example "116.40,39.90"
            // gives longitude 116.40 and latitude 39.90.
            String[] split = positionCoordinates.split(",");
            if (split.length == 2) {
                currentLongitude = Double.valueOf(split[0]);
                currentLatitude = Double.valueOf(split[1]);
                //添加当前门店的位置
                String storeName = currentStore.getStoreName();
                String storeType = currentStore.getStoreType();
                // The marker is built in latitude, longitude order, the reverse of the stored
                // string.
                AMapMarkBean mBean = new AMapMarkBean(currentLatitude, currentLongitude, storeType, storeName, true);
                mMarkBeanList.add(mBean);
            }
        }
        //提交数据去加载当前员工的签到详情
        SubmitGetSignDataBean mSubmitBean = new SubmitGetSignDataBean(currentUserId);
        String s = new GsonUtils<SubmitGetSignDataBean>().obj2Json(mSubmitBean);
        // Request code 111 selects the load branch in successStringBack and failStringBack.
        submitData(UrlConfig.getSignGetDataUrl(), 111, s, "正在加载...");
    }

    @Override
    protected void initView() {
        // Asks for the location group; the map is set up only on grant, and on denial the clock
        // card still shows but a tap only gives a toast.
        PermissionUtils
                .permission("LOCATION")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        isCanSignPermission = true;
                        //初始化地图
                        initMap();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        isCanSignPermission = false;
                        showToast(getResources().getString(R.string.permission_rationale_message));
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(Activity activity) {
                // Makes the permission request screen full screen.
                ScreenUtils.setFullScreen(activity);
            }
        }).request();
        //初始化标题试图显示
        if (isStartWork) {
            // isStartWork is still true at this point, so the clock-in label shows until the load
            // result reaches refreshView.
            tvTypeTitle.setText(strStartWork);
            strCurrentType = strStartWork;
            tvClickShowText.setText(strCurrentType);
        } else {
            tvTypeTitle.setText(strEndWork);
            strCurrentType = strEndWork;
            tvClickShowText.setText(strCurrentType);
        }
        /*每秒刷新显示的当前时间*/
        timeThread = new Timer(true);
        // First tick runs at once, then every 1000 ms, so the time is shown from the moment the
        // screen opens.
        timeThread.schedule(new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }, 0, 1000);
        //注册按钮点击事件
        CheckDoubleClickListener mDoubleClick = new CheckDoubleClickListener(this);
        // Both views share one listener that calls back onCheckDoubleClick, where the view id
        // picks the action.
        llSure.setOnClickListener(mDoubleClick);
        cvClickView.setOnClickListener(mDoubleClick);
        //初始化列表
        mAdapter = new ListSignLocationShowAdapter(this, mSignDetailList);
        nslvSubmitDetail.setAdapter(mAdapter);
    }

    /*初始化地图*/
    private void initMap() {
        // Keeps the existing map object if one was already fetched.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MyLocationStyle mLocationStyle;
        mLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Sets a 2000 ms interval for continuous location updates of the blue dot.
        mLocationStyle.interval(2000);//设置连续定位模式下的定位间隔，单位为毫秒。
        mLocationStyle.showMyLocation(true);
        mLocationStyle.myLocationType(6);//定位蓝点的展示模式
        aMap.setMyLocationStyle(mLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置缩放按钮, true显示，false不显示
        aMap.getUiSettings().setZoomGesturesEnabled(true);//设置地图的缩放手势
        aMap.getUiSettings().setScrollGesturesEnabled(true);//设置地图的滑动手势
        //设置地图不能旋转
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        //设置地图倾斜手势
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        // The store marker is drawn only if initData could parse the coordinates.
        if (mMarkBeanList != null && mMarkBeanList.size() > 0) {
            GDLocationUtils.addMark(aMap, mMarkBeanList);
        }
        /*对地图的缩放级别进行设置*/
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(14.8f);
        // Moves the camera straight to zoom 14.8, with no animation.
        aMap.moveCamera(cameraUpdate);
        // Registers this class as the map's location source; enabling my-location then lets the
        // map call activate, which starts the client.
        aMap.setLocationSource(SignActivity.this);// 设置定位监听
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void onCheckDoubleClick(View v) {
        // The top-bar button opens the clock history, and the card starts a clock attempt.
        switch (v.getId()) {
            case R.id.ll_topbar_sure:
                startActivity(SignHistoryActivity.class);
                break;
            case R.id.cv_sign_click_view:
                /*进行点击之前，需要判断是否同意获取定位信息*/
                if (isCanSignPermission) {
                    //判断当前位置与门店位置是否在300米以内
                    final AMapLocation mLocation = (AMapLocation) aMap.getMyLocation();
                    // getMyLocation is null until a fix has been forwarded in onLocationChanged,
                    // for example right after the map opens.
                    if (mLocation == null) {
                        showToast("定位失败！");
                    } else {
                        //获取当前的具体位置信息
                        strCurrentLocation = mLocation.getAddress();
                        //获取当前位置的经纬度信息
                        double longitude = mLocation.getLongitude();
                        double latitude = mLocation.getLatitude();
                        // calculateLineDistance gives meters between the current fix and the store
                        // point.
                        final float distance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude),
                                new LatLng(currentLatitude, currentLongitude));
                        // For example, 350.5 m exceeds 300, so a confirm dialog is shown first and
                        // sureSign gets "350.5" only if the user confirms; 120.0 m is submitted at
                        // once.
                        if (distance > 300) {
                            MaterialDialogUtils.makeSureDialog(this, new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    sureSign(mLocation, distance + "");
                                }
                            }, "确认打卡", "当前位置不在打卡有效距离内，确认打卡？");
                        } else {
                            sureSign(mLocation, "" + distance);
                        }
                    }
                } else {
                    showToast("无法获取定位权限！");
                }
                break;
        }
    }

    /**
     * Sends clock type "1" for clock-in and "2" for clock-out, chosen from isStartWork as last set
     * by refreshView. The distance arrives already as text.
     */
    private void sureSign(AMapLocation mLocation, String distance) {
        String clockType = "";
        if (isStartWork) {
            clockType = "1";
        } else {
            clockType = "2";
        }
        // Coordinates go out as strings, with the address saved in the click handler.
        SubmitSignBean mSubit = new SubmitSignBean(currentUserId, "" + mLocation.getLatitude(),
                "" + mLocation.getLongitude(), strCurrentLocation, distance, clockType, currentStoreId);
        String s = new GsonUtils<SubmitSignBean>().obj2Json(mSubit);
        // Request code 112 selects the clock branch in the result callbacks.
        submitData(UrlConfig.getSignUrl(), 112, s, "正在打卡...");
    }

    @Override
    protected void failStringBack(Call call, Exception e, int requestCode) {
        // For either request the loading dialog is dismissed; only a failed clock attempt also
        // shows a toast.
        switch (requestCode) {
            case 111:
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                break;
            case 112:
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                showToast("打卡失败！");
                break;
        }
    }

    @Override
    protected void successStringBack(String result, int requestCode) {
        // Both branches parse the same wrapper type, since the clock response also returns the
        // day's attendance list.
        switch (requestCode) {
            case 111:
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                //签到的详情数据
                Type type111 = new TypeToken<ServiceReturnBaseBean<ReturnSignGetDataBean>>() {
                }.getType();
                ServiceReturnBaseBean<ReturnSignGetDataBean> res111 = new ReturnResultUtils<ReturnSignGetDataBean>()
                        .dealReturnData(type111, result);
                // A null parse result or a non-success code shows a toast and leaves the list and
                // views unchanged.
                if (res111 != null) {
                    if (ReturnResultUtils.isSuccess(res111.getCode())) {
                        ReturnSignGetDataBean data = res111.getData();
                        if (data != null) {
                            // Replaces the list reference, so the adapter gets the new list
                            // through refresh rather than sharing the old one.
                            mSignDetailList = data.getAttendances();
                            mAdapter.refresh(mSignDetailList);
                            //重新刷新标题视图
                            refreshView(mSignDetailList);
                            //刷新当前的计数
                            intSignCount = mSignDetailList.size();
                            // One or zero records keep the title and card visible; two or more
                            // hide both for the rest of the day.
                            if (intSignCount >= 2) {
                                //当天已打卡两次，隐藏打卡区域
                                llSignTypeTitle.setVisibility(View.GONE);
                                cvClickView.setVisibility(View.GONE);
                            } else {
                                llSignTypeTitle.setVisibility(View.VISIBLE);
                                cvClickView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        showToast("获取失败！");
                    }
                } else {
                    showToast("获取失败！");
                }
                break;
            case 112:
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                // On success the returned list replaces the shown records and the server message
                // is shown as a toast.
                Type type112 = new TypeToken<ServiceReturnBaseBean<ReturnSignGetDataBean>>() {
                }.getType();
                ServiceReturnBaseBean<ReturnSignGetDataBean> res112 = new ReturnResultUtils<ReturnSignGetDataBean>()
                        .dealReturnData(type112, result);
                if (res112 != null) {
                    if (ReturnResultUtils.isSuccess(res112.getCode())) {
                        ReturnSignGetDataBean data = res112.getData();
                        if (data != null) {
                            //提交成功之后，刷新列表，头部标题视图
                            mSignDetailList = data.getAttendances();
                            mAdapter.refresh(mSignDetailList);
                            showToast(res112.getMessage());
                            //重新刷新标题视图
                            refreshView(mSignDetailList);
                            //刷新当前的计数
                            intSignCount = mSignDetailList.size();
                            // This branch only hides the area; it never shows it again.
                            if (intSignCount >= 2) {
                                //当天已打卡两次，隐藏打卡区域
                                llSignTypeTitle.setVisibility(View.GONE);
                                cvClickView.setVisibility(View.GONE);
                            }
                        }
                    }else{
                        // A non-success code shows the server's own message.
                        showToast(res112.getMessage());
                    }
                }
                break;
        }
    }

    /*重新刷新标题视图*/
    private void refreshView(List<ReturnSignedDetailBean> list) {
        //获取比较有价值的数据（根据最后一个）
        for (int i = 0; i < list.size(); i++) {
            // Each record overwrites the flag, so only the last record decides. For example, clock
            // types 1, 2, 1 end with isStartWork false, so clock-out comes next. An empty list
            // leaves the flag unchanged.
            if (TextUtils.equals(list.get(i).getClockType(), "1")) {
                isStartWork = false;
            } else {
                isStartWork = true;
            }
        }
        //初始化标题试图显示
        if (isStartWork) {
            // Title and card text always match strCurrentType after this.
            tvTypeTitle.setText(strStartWork);
            strCurrentType = strStartWork;
            tvClickShowText.setText(strCurrentType);
        } else {
            tvTypeTitle.setText(strEndWork);
            strCurrentType = strEndWork;
            tvClickShowText.setText(strCurrentType);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume to the map so it restarts drawing.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view stores its own state in the same bundle.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Destroys the map and the location client, drops the list, adapter and listener
        // references, then clears pending time messages and stops the timer before the superclass
        // call.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        if (mListener != null) {
            mListener = null;
        }
        if (mLocationOption != null) {
            mLocationOption = null;
        }
        if (mAdapter != null) {
            mAdapter = null;
        }
        if (mMarkBeanList != null) {
            mMarkBeanList = null;
        }
        if (mSignDetailList != null) {
            mSignDetailList = null;
        }
        if (mHandler != null) {
            // Removes time messages still queued so none reach the views after teardown.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (timeThread != null) {
            // Stops the once-a-second tick.
            timeThread.cancel();
        }
        super.onDestroy();
    }

    //定位绑定
    private OnLocationChangedListener mListener;
    /**
     * Created in activate and destroyed in deactivate or onDestroy; the listener is the map's
     * callback that receives forwarded fixes.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Only logs the fix, plus the error code, error text and location type from its extras when
     * present.
     */
    @Override
    public void onMyLocationChange(Location location) {
        // 定位回调监听
        if (location != null) {
            Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " " + "lon: " + location.getLongitude());
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                String errorInfo = bundle.getString("errorInfo");
                // 定位类型，可能为GPS、WIFI等
                int locationType = bundle.getInt("locationType");
                Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType);
            } else {
                Log.e("amap", "定位信息， bundle is null ");
            }
        } else {
            Log.e("amap", "定位失败");
        }
    }

    /**
     * Called by the map once my-location is enabled; it keeps the map's listener and starts a
     * high-accuracy client that reports to onLocationChanged.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // The null check keeps one client when activate is called again.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 开始定位，在onDestroy()或deactivate()中停止并销毁定位客户端
            mlocationClient.startLocation();
            mLocationOption.setNeedAddress(true);
        }
    }

    /**
     * Stops and destroys the client and nulls it, so a later activate builds a new one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Fixes reach the map only while a listener is set, that is between activate and deactivate.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            // Error code 0 marks a good fix; forwarding it draws the blue dot and makes it what
            // getMyLocation returns on the next tap. Other codes are only logged.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }
}

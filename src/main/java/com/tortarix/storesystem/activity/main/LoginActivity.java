/*
 * Login screen. On creation it registers with Xinge push to get a device token, or reuses a
 * non-empty one saved under "deviceToken" in SPUtils, and it asks the server whether a newer app
 * version exists. The login button checks both fields, turns user id, password and token into JSON
 * and submits them under request id 101. The update check uses id 121, and both replies return
 * through successStringBack and failStringBack, which switch on that id. A successful login saves
 * store and user data, sets isLoggedIn and opens MainActivity. A newer version can be downloaded
 * through the callback field, which saves and installs the APK.
 */
package com.tortarix.storesystem.activity.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.application.MyApplication;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnLoginBean;
import com.tortarix.storesystem.bean.service.ReturnUpdateAppBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnCurrentAppDetailBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.submit.SubmitLoginBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.CommonUtils;
import com.tortarix.storesystem.utils.Encrypt3DesUtils;
import com.tortarix.storesystem.utils.FileUtils;
import com.tortarix.storesystem.utils.OkHttpServiceUtils;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.dialog.MaterialDialogUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description : 登录界面
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.edt_login_user_id)
    EditText edtId;
    @BindView(R.id.edt_login_user_psd)
    EditText edtPsd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_login_id_clear)
    LinearLayout llIdClear;
    @BindView(R.id.img_login_psd_show)
    ImageView imgPsdShow;
    @BindView(R.id.ll_login_psd_show)
    LinearLayout llPsdShow;

    /**
     * Tracks the password toggle. It starts false (masked) and is flipped after each tap on
     * llPsdShow, so the next tap does the opposite.
     */
    private boolean isPsdVisible = false;//密码是否可视，默认不可见
    /**
     * Starts empty and is filled either from SPUtils in initData or by the push registration
     * callback. Whatever value it holds when the login button is tapped is the value sent in
     * SubmitLoginBean.
     */
    private String deviceToken = "";
    /**
     * Assigned from FileUtils.updateApk when the user confirms an update, and dismissed by the
     * callback field on each download outcome.
     */
    private ProgressDialog pBar = null;//更新应用进度条
    /**
     * Read only in onDestroy. While it is false, leaving this screen unregisters push, so the
     * registration survives only when MainActivity takes over.
     */
    private boolean isLoggedIn = false;//登录成功后推送留给主界面

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must come after the layout is set, because the generated binding looks
        // the views up in the window's decor view. getToken here starts a push registration on
        // every creation.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        getToken();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true. Only the dialog's confirm button finishes the
        // activity and ends the process; cancelling leaves the screen as it was.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            MaterialDialogUtils.makeSureDialog(LoginActivity.this, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    finish();
                    System.exit(0);
                }
            }, "退出", "确定退出？");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        // Hides the status bar only when it is visible. The permission screen opened later is also
        // made full screen, to match.
        if (BarUtils.isStatusBarVisible(this)) {
            BarUtils.setStatusBarVisibility(this, false);
        }
        //获取token值
        SPUtils spUtils = SPUtils.getInstance();
        // A stored non-empty token is reused. A missing or empty token triggers another
        // registration, on top of the one already started from setContentView.
        if (spUtils.contains("deviceToken")) {
            String token = spUtils.getString("deviceToken");
            if (TextUtils.isEmpty(token)) {
                getToken();
            } else {
                deviceToken = token;
            }
        } else {
            getToken();
        }


        //自动更新版本判断
        loadUpdate();
    }

    /**
     * Description : 自动更新
     */
    private void loadUpdate() {
        // Sends a GET to the update URL tagged 121, so the reply lands in the 121 branches of the
        // two result handlers.
        OkHttpServiceUtils.submitJsonToServiceGet(this, UrlConfig.getUpdateUrl(), 121, new MyBaseStringCallBack(), "");
    }

    @Override
    protected void initView() {
        // Index 0 is the left drawable. It is given 20dp square bounds, and the top, right and
        // bottom drawables are put back unchanged. setCompoundDrawables uses the bounds as set
        // rather than the intrinsic size.
        Drawable drawable = edtId.getCompoundDrawables()[0];
        int editIconSize = SizeUtils.dp2px(20);
        if (drawable != null) {
            drawable.setBounds(0, 0, editIconSize, editIconSize);
            edtId.setCompoundDrawables(drawable, edtId.getCompoundDrawables()[1], edtId.getCompoundDrawables()[2], edtId.getCompoundDrawables()[3]);
        }

        //改变密码输入框的图标大小
        changeEditPsdImgLeftSize(editIconSize);

        //监听账号输入框内容变化
        edtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the field has text. Tapping it sets "",
                // which runs this watcher again and hides the button.
                if (!TextUtils.isEmpty(s.toString())) {
                    llIdClear.setVisibility(View.VISIBLE);
                } else {
                    llIdClear.setVisibility(View.GONE);
                }
            }
        });

        llIdClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtId.setText("");
            }
        });

        llPsdShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HideReturnsTransformationMethod shows the password as plain text with the "on"
                // icon; PasswordTransformationMethod masks it again with the "no" icon.
                if (!isPsdVisible) {
                    edtPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPsdShow.setImageDrawable(getResources().getDrawable(R.drawable.icon_login_psd_on));
                } else {
                    edtPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPsdShow.setImageDrawable(getResources().getDrawable(R.drawable.icon_login_psd_no));
                }
                isPsdVisible = !isPsdVisible;
                edtPsd.postInvalidate();
                // Swapping the transformation method moves the cursor. Selecting at text.length()
                // puts it back at the end, e.g. after 6 characters the cursor sits at 6. The cast
                // holds because an EditText's text is an Editable, which is Spannable.
                CharSequence text = edtPsd.getText();
                if (text != null) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });
    }

    /**
     * Description : 改变密码输入框的图标大小
     */
    private void changeEditPsdImgLeftSize(int editIconSize) {
        // Same 20dp resizing as the id field's left icon; the other three drawables are kept.
        Drawable psd = edtPsd.getCompoundDrawables()[0];
        if (psd != null) {
            psd.setBounds(0, 0, editIconSize, editIconSize);
            edtPsd.setCompoundDrawables(psd, edtPsd.getCompoundDrawables()[1], edtPsd.getCompoundDrawables()[2], edtPsd.getCompoundDrawables()[3]);
        }
    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {
        // A login failure (101) must close the loading dialog opened for the submit. An
        // update-check failure (121) is only logged, so the user can still log in without any
        // prompt.
        switch (id) {
            case 101:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Log.i("zkd", "[LoginActivity][failStringBack]==> Fail : " + e.toString());
                break;
            case 121:
                Log.i("zkd", "[LoginActivity][failStringBack]==> Fail : " + e.toString());
                break;

        }
    }

    @Override
    protected void successStringBack(String response, int id) {
        switch (id) {
            case 101:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Log.i("zkd", "[LoginActivity][successStringBack]==> Success : " + response);
                // The login reply is decrypted with Encrypt3DesUtils before parsing. The update
                // reply, by contrast, goes straight into ReturnResultUtils.dealReturnData.
                String data = Encrypt3DesUtils.decrypt(response);
                Log.i("zkd", "[LoginActivity][successStringBack]==> Data : " + data);

                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type
                // ServiceReturnBaseBean<ReturnLoginBean>, which plain class literals would lose.
                ServiceReturnBaseBean<ReturnLoginBean> loginBeanBase = gson.fromJson(data, new TypeToken<ServiceReturnBaseBean<ReturnLoginBean>>() {
                }.getType());
                if (null != loginBeanBase) {
                    String code = loginBeanBase.getCode();
                    // There are three outcomes. A non-success code shows the server's message. A
                    // success code with null data, or a reply that parsed to null, shows "登录失败！".
                    // Only success with data goes on.
                    if (ReturnResultUtils.isSuccess(code)) {
                        ReturnLoginBean loginBean = loginBeanBase.getData();
                        if (null != loginBean) {
                            List<ReturnStoreBean> storeList = loginBean.getStores();
                            String userHeadImg = loginBean.getUserImage();
                            //保存数据到SharedPreference
                            SPUtils spUtils = SPUtils.getInstance();
                            // Stores, current store and user are saved as Gson JSON strings, so
                            // readers must parse them back. The head image is saved as a plain
                            // string.
                            spUtils.put("stores", gson.toJson(storeList));
                            spUtils.put("currentStore", gson.toJson(loginBean.getStore()));
                            spUtils.put("user", gson.toJson(loginBean.getUser()));
                            spUtils.put("userHeadImg", userHeadImg);

                            showToast(loginBeanBase.getMessage());
                            // Set before finish so that onDestroy keeps the push registration for
                            // the main screen.
                            isLoggedIn = true;
                            startActivity(MainActivity.class);
                            finish();
                        } else {
                            showToast("登录失败！");
                        }
                    } else {
                        //返回码不为成功时进行的操作
                        showToast(loginBeanBase.getMessage());
                    }
                } else {
                    showToast("登录失败！");
                }
                //隐藏软键盘
                CommonUtils.hideInputWindow(this);
                break;
            case 121:
                Type type = new TypeToken<ServiceReturnBaseBean<ReturnUpdateAppBean>>() {
                }.getType();
                ReturnResultUtils<ReturnUpdateAppBean> returnResultUtils = new ReturnResultUtils<>();
                ServiceReturnBaseBean<ReturnUpdateAppBean> returnUpdateAppBean = returnResultUtils.dealReturnData(type, response);
                if (null != returnUpdateAppBean) {
                    ReturnUpdateAppBean updateAppBean = returnUpdateAppBean.getData();
                    if (null != updateAppBean) {
                        ReturnCurrentAppDetailBean updateApp = updateAppBean.getAppUpdate();
                        if (updateApp != null) {
                            // An update is offered only when editionSort is greater than the
                            // APK_Version_Code metadata value, which defaults to 0. For example,
                            // server 12 against local 11 prompts, while 11 or lower does nothing.
                            // The url is captured for the confirm click below.
                            String url = updateApp.getUploadAddress();
                            //显示更新提示框
                            if (updateApp.getEditionSort() > MyApplication.getAppMetaDataInt(mContext, "APK_Version_Code", 0)) {
                                //有新的版本
                                PermissionUtils.permission("STORAGE").callback(new PermissionUtils.FullCallback() {
                                    @Override
                                    public void onGranted(List<String> permissionsGranted) {
                                        // Storage permission is checked before asking, because the
                                        // confirm button starts the download through updateApk
                                        // with the callback field.
                                        MaterialDialogUtils.makeSureDialog(mContext, new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                pBar = FileUtils.updateApk(mContext, url, callback);
                                            }
                                        }, "更新", "是否更新最新版本?");
                                    }

                                    @Override
                                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                        showToast("相关权限已被拒绝，无法更新！");
                                    }
                                }).theme(new PermissionUtils.ThemeCallback() {
                                    @Override
                                    public void onActivityCreate(Activity activity) {
                                        // Makes the permission request screen full screen, in line
                                        // with the status bar hidden in initData.
                                        ScreenUtils.setFullScreen(activity);
                                    }
                                }).request();

                            }
                        }
                    }
                }
                break;

        }
    }

    @OnClick({R.id.btn_login})
    public void onViewClicked(View view) {
        // btn_login is the only id routed here by the @OnClick binding.
        switch (view.getId()) {
            case R.id.btn_login:
                String userId = edtId.getText().toString();
                String userPsd = edtPsd.getText().toString();
                // The id is checked before the password, and focus goes to the first empty field.
                // TextUtils.isEmpty does not trim, so input made only of spaces passes.
                if (TextUtils.isEmpty(userId)) {
                    showToast("账号不能为空！");
                    edtId.requestFocus();
                } else if (TextUtils.isEmpty(userPsd)) {
                    showToast("密码不能为空！");
                    edtPsd.requestFocus();
                } else {
                    SubmitLoginBean submitLoginBean = new SubmitLoginBean(userId, userPsd, deviceToken);
                    GsonUtils<SubmitLoginBean> gsonUtils = new GsonUtils<>();
                    String data = gsonUtils.obj2Json(submitLoginBean);
                    // The submit is tagged 101 and shows "正在登录..." while waiting. Its reply is
                    // handled in case 101 of the result handlers.
                    submitData(UrlConfig.getLoginUrl(), 101, data, "正在登录...");
                }
                break;
        }
    }

    /**
     * Description : 获取Token
     */
    public void getToken() {
        // Obtaining a token just means starting Xinge registration; the token arrives later
        // through initXinge's callback.
        initXinge();
    }

    /**
     * 设置信鸽推送
     */
    private void initXinge() {
        // Debug mode is switched on for the push SDK before registering.
        XGPushConfig.enableDebug(this, true);
        //注册 TPush
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("TPush", "注册成功，设备token为：" + data);
                // Overwrites deviceToken with the registered token. This method does not write it
                // back to SPUtils.
                deviceToken = data.toString();
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
        //信鸽账号相关设置
        XGPushManager.setTag(this, "XINGE_TEKStore");
    }

    @Override
    protected void onDestroy() {
        // Unregisters push whenever the screen closes without a successful login, for example on
        // back-exit or after installing an update.
        if (!isLoggedIn) {
            XGPushManager.unregisterPush(mContext);
        }
        if (null != mContext) {
            mContext = null;
        }
        super.onDestroy();
    }

    /**
     * Handles the APK download started by updateApk. Each outcome dismisses pBar. An empty path
     * from saveFile counts as failure; otherwise the APK is installed from the same folder and
     * name it was saved under, and the screen finishes.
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
            String apkPath = fileUtils.saveFile(LoginActivity.this, response, "TEKStore", "TEK门店.apk");
            if (TextUtils.isEmpty(apkPath)) {
                pBar.dismiss();
                showToast("下载失败！");
            } else {
                pBar.dismiss();
                FileUtils.installApk(LoginActivity.this, "TEKStore", "TEK门店.apk");
                finish();
            }
        }
    };
}

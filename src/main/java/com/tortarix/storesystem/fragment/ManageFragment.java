/*
 * Shows the management screen: title, current store and user names, the user's avatar, and menu
 * entries that open the customer, goods, stock, clerk, setting, personal-detail and login screens.
 * initData reads the login user, current store and avatar URL through SharedPreferenceUtils, and
 * initView loads the avatar and wires every entry to one click listener. Tapping the avatar opens
 * a small dialog that either previews the current picture or starts PictureSelector for a single
 * square, cropped image. The cropped file comes back in onActivityResult, is renamed after the
 * user number and uploaded with request id 611. successStringBack then stores the returned path,
 * saves it under "userHeadImg" and reloads the avatar from it.
 */
package com.tortarix.storesystem.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.main.LoginActivity;
import com.tortarix.storesystem.activity.manager.ClerkManageListActivity;
import com.tortarix.storesystem.activity.manager.CustomerListActivity;
import com.tortarix.storesystem.activity.manager.GoodsManageListActivity;
import com.tortarix.storesystem.activity.manager.GoodsStockManageListActivity;
import com.tortarix.storesystem.activity.manager.PersonalDetailActivity;
import com.tortarix.storesystem.activity.manager.SettingActivity;
import com.tortarix.storesystem.activity.utils.ImagePreviewActivity;
import com.tortarix.storesystem.base.BaseFragment;
import com.tortarix.storesystem.bean.service.ReturnUserImgSaveBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.click.CheckDoubleClickListener;
import com.tortarix.storesystem.utils.click.OnCheckDoubleClick;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.storesystem.view.other.MenuLinearLayout;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ManageFragment extends BaseFragment implements OnCheckDoubleClick {

    @BindView(R.id.tv_fragment_manage_title)
    TextView tvTitle;
    @BindView(R.id.tv_fragment_manage_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_fragment_manage_user_name)
    TextView tvUserName;
    @BindView(R.id.img_fragment_manage_user_pic)
    ImageView imgUserPic;
    @BindView(R.id.ml_fragment_manage_customer)
    MenuLinearLayout mlCustomer;
    @BindView(R.id.ml_fragment_manage_commodity)
    MenuLinearLayout mlCommodity;
    @BindView(R.id.ml_fragment_manage_stock)
    MenuLinearLayout mlStock;
    @BindView(R.id.ml_fragment_manage_clerk)
    MenuLinearLayout mlClerk;
    @BindView(R.id.ml_fragment_manage_achievement)
    MenuLinearLayout mlAchievement;
    @BindView(R.id.ll_fragment_manage_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_fragment_manage_personal_detail)
    LinearLayout llPersonal;
    @BindView(R.id.ml_fragment_manage_login)
    MenuLinearLayout mlLogin;
    Unbinder unbinder;

    /**
     * Avatar URL shared by the initial load, the preview screen and the post-upload reload, and
     * replaced by the path the server returns.
     */
    private String currentUserImgUrl = "";
    /**
     * Becomes the base name of the uploaded avatar file and stays "" when no login user is stored.
     */
    private String currentUserNumber = "";
    /**
     * Time in milliseconds of the last click that isCanClick accepted, 0 until the first one.
     */
    private long lastClickTime = 0;
    /**
     * Built on the first avatar tap and then reused, so later taps only show it again.
     */
    private AlertDialog mImgChooseDialog;

    @Override
    protected View setContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_layout_manage, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        tvTitle.setText("\u7ba1\u7406");
        ReturnUserBean loginUser = SharedPreferenceUtils.getLoginUser();
        ReturnStoreBean currentStore = SharedPreferenceUtils.getCurrentStore();
        currentUserImgUrl = SharedPreferenceUtils.getLoginUserHeadImgUrl();
        if (currentStore != null) {
            tvStoreName.setText(currentStore.getStoreName());
        }
        if (loginUser != null) {
            // getUserNumbe is the login bean's accessor exactly as named.
            currentUserNumber = loginUser.getUserNumbe();
            tvUserName.setText(loginUser.getUserName());
        }
    }

    @Override
    protected void initView(View view) {
        // The avatar is loaded here only if currentUserImgUrl is already non-empty, which depends
        // on initData having filled it first.
        if (!TextUtils.isEmpty(currentUserImgUrl)) {
            // Memory and disk caching are both off, so a replaced picture behind an unchanged URL
            // is fetched again rather than served from the cache.
            RequestOptions options = new RequestOptions()
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.icon_fragment_manage_personal)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(currentUserImgUrl).apply(options).into(imgUserPic);
        }
        CheckDoubleClickListener listener = new CheckDoubleClickListener(this);

        mlCustomer.setOnClickListener(listener);
        mlCommodity.setOnClickListener(listener);
        mlStock.setOnClickListener(listener);
        mlClerk.setOnClickListener(listener);
        mlAchievement.setOnClickListener(listener);
        llSetting.setOnClickListener(listener);
        llPersonal.setOnClickListener(listener);
        mlLogin.setOnClickListener(listener);
        imgUserPic.setOnClickListener(listener);
    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {
        // For the 611 upload the dialog is closed and a failure toast is shown. Any other id is
        // ignored.
        if (id == 611) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            showToast("上传失败！");
        }
    }

    @Override
    protected void successStringBack(String result, int id) {
        if (id == 611) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            Type type = new TypeToken<ServiceReturnBaseBean<ReturnUserImgSaveBean>>() {
            }.getType();
            // A TypeToken subclass keeps the generic type so the reply's data parses into
            // ReturnUserImgSaveBean.
            ServiceReturnBaseBean<ReturnUserImgSaveBean> returnBean = new ReturnResultUtils<ReturnUserImgSaveBean>().dealReturnData(type, result);
            if (returnBean != null) {
                if (ReturnResultUtils.isSuccess(returnBean.getCode())) {
                    // The returned path replaces the in-memory URL and is also saved under
                    // "userHeadImg", so the new avatar survives beyond this fragment.
                    currentUserImgUrl = returnBean.getData().getFilePath();
                    SPUtils.getInstance().put("userHeadImg", currentUserImgUrl);
                    if (!TextUtils.isEmpty(currentUserImgUrl)) {
                        RequestOptions options = new RequestOptions()
                                .priority(Priority.HIGH)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE);
                        Glide.with(mContext).load(currentUserImgUrl).apply(options).into(imgUserPic);
                    }
                    showToast(returnBean.getMessage());
                } else {
                    // The same failure toast covers both a non-success code and a reply that could
                    // not be parsed.
                    showToast("保存失败！");
                }
            } else {
                showToast("保存失败！");
            }
        }
    }

    @Override
    public void onCheckDoubleClick(View v) {
        // Each tap is dispatched by view id. Any id with no case here reaches default and does
        // nothing.
        switch (v.getId()) {
            case R.id.ml_fragment_manage_customer:
                startActivity(CustomerListActivity.class);
                break;
            case R.id.ml_fragment_manage_commodity:
                startActivity(GoodsManageListActivity.class);
                break;
            case R.id.ml_fragment_manage_stock:
                startActivity(GoodsStockManageListActivity.class);
                break;
            case R.id.ml_fragment_manage_clerk:
                startActivity(ClerkManageListActivity.class);
                break;
            case R.id.ll_fragment_manage_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_fragment_manage_personal_detail:
                startActivity(PersonalDetailActivity.class);
                break;
            case R.id.ml_fragment_manage_login:
                startActivity(LoginActivity.class);
                break;
            case R.id.img_fragment_manage_user_pic:
                showDialog();
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        // A fresh dialog view is inflated on every call. The dialog is created with it only on the
        // first call, and a tap outside the dialog closes it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_img_choose, null);
        TextView tvPreview = (TextView) view.findViewById(R.id.tv_layout_dialog_preview);
        TextView tvChange = (TextView) view.findViewById(R.id.tv_layout_dialog_change);
        if (mImgChooseDialog == null) {
            mImgChooseDialog = new AlertDialog.Builder(mContext)
                    .setView(view)
                    .create();
            mImgChooseDialog.setCanceledOnTouchOutside(true);
            mImgChooseDialog.show();
        } else {
            mImgChooseDialog.show();
        }
        // Both actions go through isCanClick, so a quick second tap within 300 ms of an accepted
        // one is dropped.
        tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    previewImg();
                }
            }
        });
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    chooseImg();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches forResult(188) in chooseImg. Other request codes only reach super.
        if (requestCode == 188) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images.size() > 0) {
                // Only the first item is used, since chooseImg allows one image, and getCutPath
                // gives the cropped file because cropping is enabled there.
                String path = images.get(0).getCutPath();
                File file = new File(path);
                // The cropped file is renamed in its own directory to the user number plus ".png".
                // For example, /x/y/crop.png with number 1001 becomes /x/y/1001.png, which is then
                // uploaded with request id 611.
                String newPath = getDirPath(path);
                File newFile = new File(newPath + currentUserNumber + ".png");
                file.renameTo(newFile);
                submitFile(UrlConfig.saveChangeUserHeadImg(), 611,
                        "", newFile, "\u6b63\u5728\u4e0a\u4f20...");
            }
        }
    }

    /**
     * Returns everything up to and including the last "/". For "/a/b/c.png" lastIndexOf gives 4,
     * so the result is "/a/b/". With no "/" the index is -1 + 1 = 0 and the result is "".
     */
    private String getDirPath(String name) {
        String reg = "/";
        int i = name.lastIndexOf(reg) + 1;
        return name.substring(0, i);
    }

    /**
     * The preview screen gets the current URL and a drawable id to fall back on, and the chooser
     * dialog is closed once it has started.
     */
    private void previewImg() {
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", currentUserImgUrl);
        bundle.putInt("res", R.drawable.icon_fragment_manage_personal);
        startActivityWithData(ImagePreviewActivity.class, bundle);
        if (mImgChooseDialog != null) {
            mImgChooseDialog.dismiss();
        }
    }

    private void chooseImg() {
        // Minimum and maximum are both 1, so exactly one image has to be picked. Its cropped
        // result is delivered to onActivityResult under code 188.
        int maxSelectNum = 1;
        int maxImageSelectNum = 1;
        List<LocalMedia> selectionMedia = new ArrayList<>();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style) // 主题样式设置
                .maxSelectNum(maxSelectNum)// 图片最大可选数量
                .minSelectNum(maxImageSelectNum)// 图片最小选择数量
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 选择模式
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照图文件格式设置
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/TEKStore/image/user")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectionMedia) //是否传入已选图片
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(188);//结果回调onActivityResult code
        // The dialog is closed right after the picker is launched, so it is not on screen when the
        // user returns.
        if (mImgChooseDialog != null) {
            mImgChooseDialog.dismiss();
        }
    }

    /**
     * Accepts a click only when more than 300 ms have passed since the last accepted one, and
     * rejected clicks do not move the time on. For example, after a click accepted at 1000, one at
     * 1200 gives 200 and is refused, while one at 1301 gives 301 and is accepted.
     */
    private boolean isCanClick() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) > 300) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls the bound views, so no bound field may be used
        // until the view is created again.
        unbinder.unbind();
    }
}

/*
 * Shows one image full-screen with pinch zoom. The image comes from a URL passed in the launching
 * intent's extras or, when that URL is empty, from a drawable resource id passed with it. initData
 * copies both extras into fields, and initView reads those fields, so initData must have run
 * before initView. The string and failure callbacks are empty, so this screen does nothing with
 * network responses.
 */
package com.tortarix.storesystem.activity.utils;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.photoview.PhotoView;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.base.BaseActivity;

import okhttp3.Call;

public class ImagePreviewActivity extends BaseActivity {
    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.pv_image_preview)
    PhotoView pvImage;

    /**
     * Starts empty so that initView uses the resource branch when no extras arrive. A missing
     * "imgUrl" key gives null, which TextUtils.isEmpty also treats as empty.
     */
    private String currentImgUrl = "";
    /**
     * Used only when the URL is empty. If "res" is absent, getInt gives 0.
     */
    private int defaultResId;

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_preview);
        // Must come after setContentView, so that the annotated views exist when ButterKnife looks
        // them up by id.
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "图片预览", true, vsConstTopBarBack);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                currentImgUrl = bundle.getString("imgUrl");
                defaultResId = bundle.getInt("res");
            }
        }

    }


    @Override
    protected void initView() {
        //启用图片缩放功能
        pvImage.setZoomable(true);

        if (!TextUtils.isEmpty(currentImgUrl)) {
            // Both the memory cache and the disk cache are skipped, so each preview loads the URL
            // afresh instead of showing a cached copy.
            RequestOptions options = new RequestOptions()
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(this)
                    .load(currentImgUrl)
                    .apply(options)
                    .into(pvImage);
        } else {
            // Fallback path: the drawable is loaded through Glide into the same zoomable view.
            Glide.with(this)
                    .load(getResources().getDrawable(defaultResId))
                    .into(pvImage);
        }
    }

    @Override
    protected void successStringBack(String response, int id) {

    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {

    }

}

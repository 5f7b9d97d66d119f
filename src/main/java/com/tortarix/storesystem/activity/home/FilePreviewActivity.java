/*
 * Previews a file passed in the launching Intent. initData reads it; initView shows a loading
 * dialog and downloads it into the app's files directory. showFile either displays it in an
 * ImageView or hands it to another app through a FileProvider content URI. The dialog is dismissed
 * on both success and failure, and a failure only shows a toast.
 */
package com.tortarix.storesystem.activity.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortarix.libs.okhttp.callback.FileCallBack;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.bean.ReturnProjectDetailFileDataBean;
import com.tortarix.storesystem.utils.FileUtils;
import com.tortarix.storesystem.utils.OkHttpServiceUtils;
import com.tortarix.storesystem.utils.dialog.MaterialDialogUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 培训文件预览
 * <p>
 * 下载 "file" 到应用文件目录：图片直接显示，其他类型交给系统中能打开它的应用。
 */
public class FilePreviewActivity extends BaseActivity {
    /**
     * Compared against the lower-cased extension, so upper-case extensions match too.
     */
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp");

    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.rl_file_preview)
    RelativeLayout rlLayout;

    private ReturnProjectDetailFileDataBean currentFile;

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_file_preview);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The Intent must carry a ReturnProjectDetailFileDataBean under "file"; initView uses
        // currentFile without a null check.
        currentFile = (ReturnProjectDetailFileDataBean) getIntent().getSerializableExtra("file");
    }

    @Override
    protected void initView() {
        setTopBarTitle(tvConstTopBarTitle, currentFile.getFileName(), true, vsConstTopBarBack);

        loadingDialog = MaterialDialogUtils.makeLoadingDialog(this, "正在加载...");
        OkHttpServiceUtils.downloadFileFromService(this, currentFile.getFilePath(), 703,
                new FileCallBack(getFilesDir().getAbsolutePath(), currentFile.getFileName()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        showToast("文件加载失败！");
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        loadingDialog.dismiss();
                        showFile(file);
                    }
                });
    }

    private void showFile(File file) {
        String type = FileUtils.getFileType(file.getName()).toLowerCase();
        if (IMAGE_TYPES.contains(type)) {
            ImageView imageView = new ImageView(this);
            // Added to the layout at full size; Glide loads the downloaded file into it.
            rlLayout.addView(imageView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(this).load(file).into(imageView);
        } else {
            // The authority must match a FileProvider declared for this app, and the file must lie
            // in a path it shares; other apps cannot read getFilesDir() directly.
            Uri uri = FileProvider.getUriForFile(this, "com.tortarix.storesystem.provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // getMimeTypeFromExtension returns null for an unknown extension, and the intent then
            // carries no type.
            intent.setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(type));
            // Lets the receiving app read the content URI without any storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToast("没有可打开该文件的应用！");
            }
        }
    }

    @Override
    protected void successStringBack(String response, int id) {

    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {

    }
}

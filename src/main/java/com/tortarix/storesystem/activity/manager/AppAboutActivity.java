/*
 * Shows the app's name and its installed version name and code from PackageManager; the top bar is
 * titled in setContentView.
 */
package com.tortarix.storesystem.activity.manager;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewStub;
import android.widget.TextView;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.base.BaseActivity;

import okhttp3.Call;

/**
 * 关于：应用名称与版本
 */
public class AppAboutActivity extends BaseActivity {

    private TextView tvConstTopBarTitle;
    private ViewStub vsConstTopBarBack;
    private TextView tvName;
    private TextView tvVersion;

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_app_about);
        // findViewById needs the layout set just above; the casts assume these ids are a TextView
        // and a ViewStub in that layout.
        tvConstTopBarTitle = (TextView) findViewById(R.id.tv_const_top_bar_title);
        vsConstTopBarBack = (ViewStub) findViewById(R.id.vs_const_top_bar_back);
        tvName = (TextView) findViewById(R.id.tv_app_about_name);
        tvVersion = (TextView) findViewById(R.id.tv_app_about_version);

        setTopBarTitle(tvConstTopBarTitle, "关于", true, vsConstTopBarBack);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvName.setText(R.string.app_name);
        try {
            // Flags 0 ask for basic info, which already includes versionName and versionCode.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The version name is followed by the code in full-width brackets.
            tvVersion.setText("版本：" + info.versionName + "（" + info.versionCode + "）");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void successStringBack(String response, int id) {

    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {

    }
}

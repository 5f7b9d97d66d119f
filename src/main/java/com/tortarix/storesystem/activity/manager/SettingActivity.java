/*
 * Builds the settings screen: after binding its views, it shows the current cache size and gives
 * each menu row its own action. The rows clear the cache, open the about or feedback screen, ask
 * for phone permission before offering to dial support, or show a toast saying more is to come.
 * The first four rows go through isCanClick, which keeps one shared timestamp, so an accepted tap
 * on any of them blocks taps on all of them for 300 ms.
 */
package com.tortarix.storesystem.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.utils.MemoryUtils;
import com.tortarix.storesystem.utils.dialog.MaterialDialogUtils;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import java.util.List;

import okhttp3.Call;

public class SettingActivity extends BaseActivity {
	@BindView(R.id.vs_const_top_bar_back)
	ViewStub vsConstTopBarBack;
	@BindView(R.id.tv_const_top_bar_title)
	TextView tvConstTopBarTitle;

	@BindView(R.id.mts_setting_clear_memory)
	MenuTextShow mtsClearMemory;
	@BindView(R.id.mts_setting_about)
	MenuTextShow mtsAbout;
	@BindView(R.id.mts_setting_feed_back)
	MenuTextShow mtsFeedBack;
	@BindView(R.id.mts_setting_contact_staff)
	MenuTextShow mtsContactStaff;
	@BindView(R.id.mts_setting_help)
	MenuTextShow mtsHelp;

	/**
	 * Time of the last accepted click in milliseconds. Starting at 0 means the first click always
	 * passes, because the current wall-clock time is far above 300.
	 */
	private long lastClickTime = 0L;

	@Override
	protected void setContentView(@Nullable Bundle savedInstanceState) {
		setContentView(R.layout.activity_setting);
		ButterKnife.bind(this);
		setTopBarTitle(tvConstTopBarTitle, "设置", true, vsConstTopBarBack);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		// The size is read once here and read again only after a clear, so it goes stale if caches
		// change while the screen stays open.
		String totalCacheSize = MemoryUtils.getTotalCacheSize(this);
		mtsClearMemory.setShowContent(totalCacheSize);
		mtsClearMemory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isCanClick()) {
					MemoryUtils.clearAllCache(SettingActivity.this);
					// Recomputed after clearing, so the row shows the new size rather than the
					// figure from when the view was built.
					mtsClearMemory.setShowContent(MemoryUtils.getTotalCacheSize(SettingActivity.this));
				}
			}
		});

		mtsAbout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isCanClick()) {
					startActivity(AppAboutActivity.class);
				}
			}
		});

		mtsFeedBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isCanClick()) {
					startActivity(FeedBackActivity.class);
				}
			}
		});

		mtsContactStaff.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isCanClick()) {
					// Asks for the phone permission group. Only on grant does the confirm dialog
					// appear; on denial a rationale toast is shown instead.
					PermissionUtils.permission("PHONE")
							.callback(new PermissionUtils.FullCallback() {

								@Override
								public void onGranted(List<String> permissionsGranted) {
									callContactStaff();
								}

								@Override
								public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
									showToast(getResources().getString(R.string.permission_rationale_message));
								}
							})
							.theme(new PermissionUtils.ThemeCallback() {
								// Makes the permission helper's own activity full screen while the
								// request is shown.
								@Override
								public void onActivityCreate(Activity activity) {
									ScreenUtils.setFullScreen(activity);
								}
							})
							.request();
				}
			}
		});

		// Unlike the other rows, this one does not go through isCanClick, so every tap shows the
		// toast.
		mtsHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showToast("敬请期待！");
			}
		});
	}

	/**
	 * Shows a confirm dialog titled as a prompt; only its positive callback builds and starts the
	 * dial intent.
	 */
	private void callContactStaff() {
		MaterialDialogUtils.makeSureDialog(this, new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
				// ACTION_DIAL opens the dialer with the number filled in and does not place the
				// call itself.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}, "提示", "确认拨打客服电话？");
	}

	@Override
	protected void successStringBack(String response, int id) {

	}

	@Override
	protected void failStringBack(Call call, Exception e, int id) {

	}

	/**
	 * 判断是否可以点击
	 */
	private boolean isCanClick() {
		// Example: if the last accepted click was at 1000, a tap at 1200 gives 200 and is rejected
		// without moving lastClickTime. A tap at 1301 gives 301, so it is accepted and becomes the
		// new reference. A gap of exactly 300 is rejected because the test is strict.
		long currentTime = System.currentTimeMillis();
		long pastTime = currentTime - lastClickTime;
		if (pastTime > 300) {
			lastClickTime = currentTime;
			return true;
		}
		return false;
	}
}

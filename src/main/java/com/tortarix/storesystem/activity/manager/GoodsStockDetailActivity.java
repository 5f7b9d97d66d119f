/*
 * Shows one product's stock card, passed in as the "goods" extra, and lets the user submit a new
 * count for the current period. initData reads the store and user ids from SharedPreferenceUtils.
 * initView fills the product fields and up to three period rows. The save button posts a JSON
 * change request tagged 205, whose reply arrives in successStringBack or failStringBack. A top-bar
 * button opens GoodsStockHistoryActivity with the product id, the picture opens a preview, and the
 * three click handlers share one 300 ms debounce.
 */
package com.tortarix.storesystem.activity.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.utils.ImagePreviewActivity;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsStockDateBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsStockDetailBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveGoodsStockChangeBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.CommonUtils;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

/**
 * 描述：商品库存界面
 */

public class GoodsStockDetailActivity extends BaseActivity
{
	/**
	 * Right-hand top-bar button; it isn't among the ButterKnife-bound fields and is looked up with
	 * findViewById instead, after the sure stub has been inflated.
	 */
	private TextView tvTopRight;
	@BindView(R.id.tv_const_top_bar_title)
	TextView tvConstTopBarTitle;
	@BindView(R.id.vs_const_top_bar_back)
	ViewStub vsConstTopBarBack;
	@BindView(R.id.vs_const_top_bar_sure)
	ViewStub vsConstTopBarSure;

	@BindView(R.id.img_goods_stock_detail_pic)
	ImageView imgPic;
	@BindView(R.id.tv_goods_stock_detail_name)
	TextView tvName;
	@BindView(R.id.mts_goods_stock_detail_base_type)
	MenuTextShow mtsType;
	@BindView(R.id.mts_goods_stock_detail_base_unit)
	MenuTextShow mtsUnit;
	@BindView(R.id.mts_goods_stock_detail_base_code)
	MenuTextShow mtsSNCode;
	@BindView(R.id.mts_goods_stock_detail_stock_current)
	MenuTextShow mtsStockCurrent;
	@BindView(R.id.mts_goods_stock_detail_stock_last_first)
	MenuTextShow mtsStockLastFirst;
	@BindView(R.id.mts_goods_stock_detail_stock_last_second)
	MenuTextShow mtsStockLastSecond;
	@BindView(R.id.edt_goods_stock_detail_stock_remark)
	EditText edtRemark;
	@BindView(R.id.btn_goods_stock_detail_save)
	Button btnSave;

	private ReturnStoreBean currentStore;
	private String currentStoreId = "";
	private ReturnUserBean currentUser;
	private String currentUserId = "";
	private String currentUserName = "";

	/**
	 * Values sent with a save. checkDate and oldNumber come from the first repertory row in
	 * initView and stay empty when that row is missing; newNumber is read from the edit field on
	 * each save.
	 */
	private String oldNumber = "";
	private String newNumber = "";
	private String checkDate = "";

	/**
	 * Taken from the passed product; it is both handed to the history screen and sent with each
	 * save.
	 */
	private String currentGoodsId = "";
	private ReturnGoodsStockDetailBean initialGoods;

	/**
	 * Binds the views first so the later hooks can use them; the sure stub is inflated before
	 * tv_topbar_btn_right is looked up, so that button is present when findViewById runs.
	 */
	@Override
	protected void setContentView(@Nullable Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_goods_stock_detail);
		ButterKnife.bind(this);
		setTopBarTitle(tvConstTopBarTitle, "商品库存", true, vsConstTopBarBack);
		vsConstTopBarSure.inflate();
		tvTopRight = (TextView) findViewById(R.id.tv_topbar_btn_right);
		tvTopRight.setText("变更记录");
	}

	/**
	 * Each missing piece (store, user, intent, extras) leaves its empty-string default. The last
	 * line uses mtsStockCurrent, so the views must already be bound by setContentView.
	 */
	@Override
	protected void initData()
	{
		currentStore = SharedPreferenceUtils.getCurrentStore();
		if (currentStore != null)
		{
			currentStoreId = currentStore.getId();
		}
		currentUser = SharedPreferenceUtils.getLoginUser();
		if (currentUser != null)
		{
			currentUserId = currentUser.getUserNumbe();
			currentUserName = currentUser.getUserName();
		}
		Intent intent = getIntent();
		if (intent != null)
		{
			Bundle bundle = intent.getExtras();
			if (bundle != null)
			{
				// Without a "goods" extra, initialGoods stays null and currentGoodsId stays empty,
				// so the history screen is then opened, and a save sent, with an empty id.
				initialGoods = (ReturnGoodsStockDetailBean) bundle.get("goods");
				if (initialGoods != null)
				{
					currentGoodsId = initialGoods.getCommodityId();
				}
			}
		}
		// Asks for a numeric keyboard for the current-period input; the save handler itself only
		// checks that the text is non-empty.
		mtsStockCurrent.setEditInputType(EditorInfo.TYPE_CLASS_NUMBER);
	}

	@Override
	protected void initView()
	{
		if (initialGoods != null)
		{
			Glide.with(this).load(initialGoods.getCommodityImage()).into(imgPic);
			tvName.setText(initialGoods.getCommodityName());
			mtsType.setShowContent(initialGoods.getCommodityClassify());
			mtsSNCode.setShowContent(initialGoods.getBarCode());
			mtsUnit.setShowContent(initialGoods.getUnit());

			// Rows are read by position. Index 0 is the editable current period, and its stock
			// becomes both the edit hint and oldNumber. Indexes 1 and 2 fill the two read-only
			// earlier rows, and any further entries are ignored. A null entry skips its row and
			// leaves that view unset. For example, a two-entry list fills only the current row and
			// the first earlier row.
			List<ReturnGoodsStockDateBean> list = initialGoods.getRepertory();
			if (list != null)
			{
				for (int i = 0; i < list.size(); i++)
				{
					ReturnGoodsStockDateBean bean = list.get(i);
					if (bean != null)
					{
						switch (i)
						{
							case 0:
								checkDate = bean.getMonth();
								oldNumber = bean.getRepertory();
								mtsStockCurrent.setShowTitle(checkDate);
								mtsStockCurrent.setShowEditHint(oldNumber);
								break;
							case 1:
								mtsStockLastFirst.setShowTitle(bean.getMonth());
								mtsStockLastFirst.setShowContent(bean.getRepertory());
								break;
							case 2:
								mtsStockLastSecond.setShowTitle(bean.getMonth());
								mtsStockLastSecond.setShowContent(bean.getRepertory());
								break;
						}
					}
				}
			}
		}

		// Opens the image preview with the product's image URL (null when no product was passed)
		// and img_default under "res".
		imgPic.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (isCanClick())
				{
					Bundle bundle = new Bundle();
					bundle.putString("imgUrl", null != initialGoods ? initialGoods.getCommodityImage() : null);
					bundle.putInt("res", R.drawable.img_default);
					startActivityWithData(ImagePreviewActivity.class, bundle);
				}
			}
		});

		// Opens the change history for this product; currentGoodsId is empty if no product was
		// passed.
		tvTopRight.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (isCanClick())
				{
					Bundle bundle = new Bundle();
					bundle.putString("goodsId", currentGoodsId);
					startActivityWithData(GoodsStockHistoryActivity.class, bundle);
				}
			}
		});

		// Reads the typed count, and an empty field only shows a toast. Otherwise the eight values
		// go into the change bean in its constructor's order, are turned into JSON and are posted
		// with request code 205, which both callbacks below match on.
		btnSave.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (isCanClick())
				{
					newNumber = mtsStockCurrent.getEditText();
					String remark = edtRemark.getText().toString();
					if (TextUtils.isEmpty(newNumber))
					{
						showToast("库存不能为空！");
					}
					else
					{
						SubmitSaveGoodsStockChangeBean submitBean = new SubmitSaveGoodsStockChangeBean(currentUserId,
								currentStoreId,
								currentGoodsId,
								checkDate,
								currentUserName,
								oldNumber,
								newNumber,
								remark);
						String jsonStr = new GsonUtils<SubmitSaveGoodsStockChangeBean>().obj2Json(submitBean);
						submitData(UrlConfig.getGoodsStockChangeUrl(), 205, jsonStr, "正在保存...");
					}
				}
			}
		});

	}

	/**
	 * Network failure of the save: closes the loading dialog and reports failure. Other request
	 * codes are ignored.
	 */
	@Override
	protected void failStringBack(Call call, Exception e, int requestCode)
	{
		switch (requestCode)
		{
			case 205:
				if (loadingDialog != null)
				{
					loadingDialog.dismiss();
				}
				showToast("保存失败！");
				break;
		}
	}

	/**
	 * A reply that can't be parsed gives a generic failure toast. A failure code shows the
	 * server's message and leaves the screen open for another try. Success shows the message,
	 * returns result code 1 to the caller and closes the screen.
	 */
	@Override
	protected void successStringBack(String jsonStr, int requestCode)
	{
		switch (requestCode)
		{
			case 205:
				if (loadingDialog != null)
				{
					loadingDialog.dismiss();
				}
				Type resultType = new TypeToken<ServiceReturnBaseBean>()
				{
				}.getType();
				ServiceReturnBaseBean result = new ReturnResultUtils<ServiceReturnBaseBean>().dealReturnData(resultType, jsonStr);
				if (result != null)
				{
					if (ReturnResultUtils.isSuccess(result.getCode()))
					{
						showToast(result.getMessage());
						setResult(1);
						finish();
						// 隐藏输入法
						CommonUtils.hideInputWindow(this);
					}
					else
					{
						showToast(result.getMessage());
					}
				}
				else
				{
					showToast("保存失败！");
				}
				break;
		}
	}

	/**
	 * Time of the last accepted click, shared by all three handlers, so a tap on one also blocks
	 * the others for 300 ms.
	 */
	private long lastClickTime = 0;

	/**
	 * A click passes only if more than 300 ms have passed since the last accepted one, and only
	 * accepted clicks move the mark. With an accepted click at 1000 ms, a click at 1200 is
	 * rejected (200 ms gap) and one at 1350 passes (350 ms gap); a gap of exactly 300 is rejected.
	 */
	private boolean isCanClick()
	{
		long currentTime = System.currentTimeMillis();
		if ((currentTime - lastClickTime) > 300)
		{
			lastClickTime = currentTime;
			return true;
		}
		return false;
	}

	/**
	 * Drops the references to the stored user, store and product beans before the base teardown.
	 */
	@Override
	protected void onDestroy()
	{
		if (currentUser != null)
		{
			currentUser = null;
		}
		if (currentStore != null)
		{
			currentStore = null;
		}
		if (initialGoods != null)
		{
			initialGoods = null;
		}
		super.onDestroy();
	}
}

/*
 * Editable list of serial-number strings, one row per entry, each with a text field, a clear
 * button and a scan button. Typing writes the text straight back into the list at that row's
 * index, so the list passed in always holds the current entries. The scan button starts a ZXing
 * scan through IntentIntegrator, with ScanActivity as the capture screen, and passes the row
 * position and this adapter's type as extras. isCanClick throttles scan clicks using
 * lastClickTime.
 */
package com.tortarix.storesystem.adapter.listview;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.utils.ScanActivity;

import java.util.ArrayList;
import java.util.List;


public class NslvSelectExchangeGoodsDetailSNCodeAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList = new ArrayList<>();

    /**
     * Time of the last accepted scan click in milliseconds. It starts at 0, so the first click
     * always passes the check.
     */
    private long lastClickTime = 0;

    /**
     * 扫码时作为 "type" 附加参数传给扫码界面
     */
    private int type = -1;

    public NslvSelectExchangeGoodsDetailSNCodeAdapter(Context context, List<String> list, int flag) {
        this.mContext = context;
        // The edits below call mList.set on this list, so it must allow set and must not be shared
        // with a caller that expects it to stay unchanged.
        this.mList = list;
        this.type = flag;
    }

    public void refresh(List<String> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the listeners below are attached to a fresh
        // EditText each time and never pile up on an old one.
        View row = LayoutInflater.from(mContext).inflate(R.layout.item_nslv_select_goods_sn_code, parent, false);
        final EditText edtCode = (EditText) row.findViewById(R.id.edt_item_nslv_select_goods_sn_code);
        ImageView imgScan = (ImageView) row.findViewById(R.id.img_item_nslv_select_goods_scan);
        final ImageView imgClear = (ImageView) row.findViewById(R.id.img_item_nslv_select_goods_sn_code_clear);
        final String code = (String) getItem(position);

        // A null entry yields an empty row with no listeners, so typing in it is not stored and
        // its buttons do nothing.
        if (code != null) {
            // The text is set before the watcher is added, so loading the stored value does not
            // trigger a write back to the list.
            edtCode.setText(code);

            edtCode.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // code is the value from bind time, not the current text, so touching the
                    // field shows the clear icon only if the row started non-empty.
                    if (!TextUtils.isEmpty(code)) {
                        imgClear.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            });

            edtCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String string = s.toString();
                    // Example: deleting all the text stores "" instead of removing the entry, so
                    // the list size and the other rows' indices stay the same.
                    if (!TextUtils.isEmpty(string)) {
                        mList.set(position, string);
                        imgClear.setVisibility(View.VISIBLE);
                    } else {
                        imgClear.setVisibility(View.GONE);
                        mList.set(position, "");
                    }
                }
            });

            imgClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting empty text fires the watcher above, which stores "" and hides the
                    // clear icon.
                    edtCode.setText("");
                }
            });

            imgScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isCanClick()) {
                            // mContext must be an Activity, because the scan is started from it
                            // and the result comes back to that activity.
                            new IntentIntegrator((Activity) mContext)
                                    .setOrientationLocked(false)
                                    .setPrompt("将条码放置于框内")
                                    .setCameraId(0)
                                    .setBeepEnabled(true)
                                    .setOrientationLocked(false)
                                    .setCaptureActivity(ScanActivity.class)
                                    .addExtra("position", position)
                                    .addExtra("type", type)
                                    .initiateScan();
                    }
                }
            });
        }
        return row;
    }

    // 防止 300 毫秒内重复点击
    private boolean isCanClick() {
        long time = System.currentTimeMillis();
        long diff = time - lastClickTime;
        // Example: a click at 1000 ms is accepted; a click at 1200 ms gives a diff of 200 and is
        // rejected while lastClickTime stays at 1000; a click at 1301 ms gives 301 and is
        // accepted.
        if (diff > 300) {
            lastClickTime = time;
            return true;
        }
        return false;
    }
}

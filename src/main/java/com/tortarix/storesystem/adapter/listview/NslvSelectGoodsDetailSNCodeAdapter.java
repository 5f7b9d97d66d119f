/*
 * Backs an editable list of serial-code strings. Each row shows one code in an edit box, with a
 * clear button and a scan button. Edits are written straight into the caller's list at the row's
 * position; empty text is stored as an empty string, so the list keeps its length. The scan button
 * starts a barcode scan through the ZXing IntentIntegrator and passes the row position as an
 * extra. One click gate, shared by every row, drops repeated taps that come too soon.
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

public class NslvSelectGoodsDetailSNCodeAdapter extends BaseAdapter {

    private List<String> mList = new ArrayList<>();
    private Context mContext;

    public NslvSelectGoodsDetailSNCodeAdapter(Context context,List<String> list){
        this.mContext = context;
        this.mList = list;
    }

    public void refresh(List<String> mList){
        this.mList = mList;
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
        // A new row view is inflated on every call and convertView is not reused, so each row
        // starts with no listeners left over from an earlier binding.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nslv_select_goods_sn_code, parent, false);

        final EditText edtCode = (EditText) convertView.findViewById(R.id.edt_item_nslv_select_goods_sn_code);
        ImageView imgScan = (ImageView) convertView.findViewById(R.id.img_item_nslv_select_goods_scan);
        final ImageView imgClear = (ImageView) convertView.findViewById(R.id.img_item_nslv_select_goods_sn_code_clear);

        // A null entry leaves the row with no text and no listeners.
        final String code = (String) getItem(position);
        if (code != null) {

            // Set before the watcher is added, so loading the stored code does not write it back
            // to the list.
            edtCode.setText(code);

            // Shows the clear button on touch only if the row held a non-empty code when it was
            // bound. Here code is the value from bind time, not the current text. Returning false
            // lets the edit box still take focus and place its cursor.
            edtCode.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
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
                    String str = s.toString();
                    // Non-empty text replaces the entry at this position and shows the clear
                    // button. Cleared text stores "" and hides the button.
                    if (!TextUtils.isEmpty(str)) {
                        mList.set(position, str);
                        imgClear.setVisibility(View.VISIBLE);
                    } else {
                        imgClear.setVisibility(View.GONE);
                        mList.set(position,"");
                    }
                }
            });

            imgClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Emptying the text goes through the watcher above, which stores "" and hides
                    // this button.
                    edtCode.setText("");
                }
            });

            imgScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The gate is shared by all rows, so two quick taps on different rows still
                    // start only one scan.
                    if (isCanClick()) {
                        // Casts the context to Activity, so the adapter must be built with an
                        // Activity. The scan opens ScanActivity as the capture screen with the
                        // given prompt, on camera 0, with the beep on and rotation left unlocked.
                        new IntentIntegrator((Activity) mContext)
                                .setOrientationLocked(false)
                                .setPrompt("将条码放置于框内")
                                .setCameraId(0)
                                .setBeepEnabled(true)
                                .setOrientationLocked(false)
                                .setCaptureActivity(ScanActivity.class)
                                .addExtra("position", position)
                                .initiateScan();
                    }
                }
            });

        }

        return convertView;
    }

    /**
     * Time of the last accepted scan click, in milliseconds; the starting value of zero lets the
     * first click through.
     */
    private long lastClickTime = 0;

    // Ignores clicks that come within 300 ms of the last accepted one
    private boolean isCanClick() {
        long time = System.currentTimeMillis();
        // With the last accepted click at 1000 ms, a click at 1250 ms is dropped (250 is not over
        // 300). A click at 1301 ms is accepted and becomes the new mark.
        if (time - lastClickTime > 300) {
            lastClickTime = time;
            return true;
        }
        return false;
    }
}

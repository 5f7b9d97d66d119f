/*
 * Hosts the embedded barcode scanner as a full screen under a top bar. In setContentView a
 * CaptureManager is set up from the launching intent and starts decoding. Every lifecycle,
 * permission and save-state callback below runs the activity's own handling first and then
 * forwards to it. When a barcode is read, the overridden returnResult builds the scanner's
 * standard result intent, copies "position" and "type" from the launching intent, sets RESULT_OK
 * and closes. initData, initView and both server callbacks are empty because this screen makes no
 * request.
 */
package com.tortarix.storesystem.activity.utils;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.base.BaseActivity;

import okhttp3.Call;

/**
 * 扫码页面
 * <p>
 * IntentIntegrator 的扫码界面：结果按 IntentIntegrator.parseActivityResult 读取的格式返回，
 * 并带回启动时的 "position" 与 "type"（SN码页面从结果中读取）。
 */
public class ScanActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.vs_topbar_back)
    ViewStub vsTopbarBack;

    private DecoratedBarcodeView barcodeView;
    private CaptureManager capture;

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan);
        // ButterKnife has to bind after the layout is set, because the top bar views it looks up
        // come from that layout.
        ButterKnife.bind(this);
        setTopBarTitle(tvTopbarTitle, "扫一扫", true, vsTopbarBack);

        barcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        capture = new CaptureManager(this, barcodeView) {
            @Override
            protected void returnResult(BarcodeResult rawResult) {
                // No caller asks for the barcode image, so its path stays null.
                Intent intent = resultIntent(rawResult, null);
                // If the caller gave no such extra, -1 is returned instead; "type" works the same
                // way on the next line.
                intent.putExtra("position", getIntent().getIntExtra("position", -1));
                intent.putExtra("type", getIntent().getIntExtra("type", -1));
                setResult(RESULT_OK, intent);
                closeAndFinish();
            }
        };
        // Applies the scan options carried by the launching intent, and passes the saved state
        // along when the activity is recreated.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts decoding, and returnResult above runs on the first result.
        capture.decode();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets each key first, and the default handling runs only when it does
        // not consume the key.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void successStringBack(String response, int id) {

    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {

    }
}

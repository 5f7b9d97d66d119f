package com.tortarix.storesystem.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tortarix.libs.okhttp.callback.StringCallback;
import com.tortarix.storesystem.utils.OkHttpServiceUtils;
import com.tortarix.storesystem.utils.dialog.MaterialDialogUtils;

import okhttp3.Call;

/**
 * Base of every activity: onCreate runs setContentView(Bundle), initData() and initView() in that
 * order; server answers arrive in successStringBack / failStringBack with the request id.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The activity itself. */
    protected Context mContext;
    /** The spinner of the last submitData; null until one is shown. */
    protected MaterialDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(savedInstanceState);
        initData();
        initView();
    }

    protected abstract void setContentView(@Nullable Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initView();

    /** The raw (encrypted) body of a successful request. */
    protected abstract void successStringBack(String response, int id);

    protected abstract void failStringBack(Call call, Exception e, int id);

    /** Safe from any thread. */
    protected void showToast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Sets the title; with showBack, inflates the back stub, whose click finishes. */
    protected void setTopBarTitle(TextView title, String text, boolean showBack, ViewStub backStub) {
        title.setText(text);
        if (showBack) {
            backStub.inflate().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /** Shows loadingText in loadingDialog and posts json as form field "data". */
    protected void submitData(String url, int id, String json, String loadingText) {
        MyBaseStringCallBack callBack = new MyBaseStringCallBack();
        callBack.dialog = loadingDialog = MaterialDialogUtils.makeLoadingDialog(this, loadingText);
        OkHttpServiceUtils.submitToServicePost(this, url, id, callBack, json);
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void startActivityWithData(Class<?> cls, Bundle data) {
        startActivity(new Intent(this, cls).putExtras(data));
    }

    protected void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    protected void startActivityForResultWithData(Class<?> cls, int requestCode, Bundle data) {
        startActivityForResult(new Intent(this, cls).putExtras(data), requestCode);
    }

    /** Forwards the answer to successStringBack / failStringBack, first dismissing submitData's spinner. */
    public class MyBaseStringCallBack extends StringCallback {
        private MaterialDialog dialog;

        @Override
        public void onError(Call call, Exception e, int id) {
            if (dialog != null) {
                dialog.dismiss();
            }
            failStringBack(call, e, id);
        }

        @Override
        public void onResponse(String response, int id) {
            if (dialog != null) {
                dialog.dismiss();
            }
            successStringBack(response, id);
        }
    }
}

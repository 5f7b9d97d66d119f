/*
 * Gives fragments the same request flow as BaseActivity. onCreateView inflates the view, loads
 * data and wires the view, in that order, and server answers arrive in successStringBack or
 * failStringBack with the request id. Each submitData or submitFile call builds a new callback
 * that captures its own loading dialog, dismisses it and then forwards the answer. Toasts go
 * through the host activity.
 */
package com.tortarix.storesystem.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tortarix.libs.okhttp.callback.StringCallback;
import com.tortarix.storesystem.utils.OkHttpServiceUtils;
import com.tortarix.storesystem.utils.dialog.MaterialDialogUtils;

import java.io.File;

import okhttp3.Call;

/**
 * Base of every fragment: onCreateView runs setContentView(LayoutInflater), initData() and
 * initView(View) in that order; server answers arrive as in BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    /** The host activity (a BaseActivity). */
    protected Context mContext;
    /**
     * The dialog of the most recent request. A new request overwrites it, but each callback still
     * closes the dialog it captured.
     */
    protected MaterialDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // This is set again each time the view is created. showToast casts it to BaseActivity, so
        // a host of any other type throws ClassCastException there.
        mContext = getActivity();
        View view = setContentView(inflater);
        initData();
        // initView receives the view that setContentView returned, and subclasses look up their
        // widgets in it.
        initView(view);
        return view;
    }

    protected abstract View setContentView(LayoutInflater inflater);

    protected abstract void initData();

    protected abstract void initView(View view);

    protected abstract void successStringBack(String response, int id);

    protected abstract void failStringBack(Call call, Exception e, int id);

    /** Safe from any thread. */
    protected void showToast(String text) {
        ((BaseActivity) mContext).showToast(text);
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    protected void startActivityWithData(Class<?> cls, Bundle data) {
        startActivity(new Intent(mContext, cls).putExtras(data));
    }

    protected void submitData(String url, int id, String json, String loadingText) {
        OkHttpServiceUtils.submitToServicePost(mContext, url, id, callBack(loadingText), json);
    }

    /** Multipart upload of json as "data" and file as "file". */
    protected void submitFile(String url, int id, String json, File file, String loadingText) {
        OkHttpServiceUtils.submitFileToService(mContext, url, id, callBack(loadingText), json, file);
    }

    private StringCallback callBack(String loadingText) {
        // The final local copy lets each callback dismiss its own dialog even after a later
        // request has replaced loadingDialog. Unlike BaseActivity's callback, dismiss is called
        // here without a null check.
        final MaterialDialog dialog = loadingDialog = MaterialDialogUtils.makeLoadingDialog(mContext, loadingText);
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The dialog is dismissed before the answer is forwarded, so the subclass handler
                // runs with the spinner already closed.
                dialog.dismiss();
                failStringBack(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                successStringBack(response, id);
            }
        };
    }
}

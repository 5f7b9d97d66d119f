/*
 * Binds LoginActivity's views. The constructor finds each view by id in the source view, which by
 * default is the activity's decor view, and assigns it to the matching activity field. A missing
 * or wrongly typed view fails with the quoted field description. The login button's clicks are
 * routed to onViewClicked through a debouncing listener. unbind clears the fields and the listener
 * and may run only once.
 */
package com.tortarix.storesystem.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View btnLoginView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity loginActivity) {
        this(loginActivity, loginActivity.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity loginActivity, View source) {
        target = loginActivity;

        loginActivity.edtId = Utils.findRequiredViewAsType(source, R.id.edt_login_user_id, "field 'edtId'", EditText.class);
        loginActivity.edtPsd = Utils.findRequiredViewAsType(source, R.id.edt_login_user_psd, "field 'edtPsd'", EditText.class);
        // This lookup covers both the btnLogin field and the click handler, hence the combined
        // description used in the error message.
        View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        loginActivity.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not run the
        // login twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                loginActivity.onViewClicked(v);
            }
        });
        loginActivity.llIdClear = Utils.findRequiredViewAsType(source, R.id.ll_login_id_clear, "field 'llIdClear'", LinearLayout.class);
        loginActivity.imgPsdShow = Utils.findRequiredViewAsType(source, R.id.img_login_psd_show, "field 'imgPsdShow'", ImageView.class);
        loginActivity.llPsdShow = Utils.findRequiredViewAsType(source, R.id.ll_login_psd_show, "field 'llPsdShow'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity loginActivity = target;
        // target is nulled on the first unbind, so a second call throws instead of clearing again.
        if (loginActivity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        loginActivity.edtId = null;
        loginActivity.edtPsd = null;
        loginActivity.btnLogin = null;
        loginActivity.llIdClear = null;
        loginActivity.imgPsdShow = null;
        loginActivity.llPsdShow = null;

        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}

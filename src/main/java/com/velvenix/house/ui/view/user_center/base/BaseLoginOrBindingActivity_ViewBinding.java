/*
 * Connects BaseLoginOrBindingActivity to its layout. The constructor finds each required view by
 * id and assigns it to the activity's fields. It attaches one listener object per clickable view,
 * each given this binding and the activity. The six clickable views are also kept here, so unbind
 * can detach their listeners after nulling the activity's fields; unbind may run only once.
 */
package com.velvenix.house.ui.view.user_center.base;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenix.house.R;

import unnamed.AgreementListener;
import unnamed.AuthCodeCancelListener;
import unnamed.AuthCodeListener;
import unnamed.GoBackClickListener;
import unnamed.LoginListener;
import unnamed.PhoneCancelListener;

public class BaseLoginOrBindingActivity_ViewBinding implements Unbinder {
  public BaseLoginOrBindingActivity target;

  public View viewPhoneCancel;

  public View viewAuthCodeCancel;

  public View viewAuthCode;

  public View viewLogin;

  public View viewGoBack;

  public View viewAgreement;

  @UiThread
  public BaseLoginOrBindingActivity_ViewBinding(BaseLoginOrBindingActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseLoginOrBindingActivity_ViewBinding(final BaseLoginOrBindingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.mRootTitleBarCl = Utils.findRequiredViewAsType(source, R.id.cl_title_bar_root, "field 'mRootTitleBarCl'", ConstraintLayout.class);
    target.mTitleNameTv = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTitleNameTv'", TextView.class);
    target.mMobileEdit = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mMobileEdit'", EditText.class);
    // For a view that is both a field and a click target, it is found once, cast for the field,
    // and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.ibtn_cancel_phone, "field 'mPhoneCancelIbtn' and method 'clickEvent'");
    target.mPhoneCancelIbtn = Utils.castView(view, R.id.ibtn_cancel_phone, "field 'mPhoneCancelIbtn'", ImageButton.class);
    viewPhoneCancel = view;
    view.setOnClickListener(new PhoneCancelListener(this,target));
    target.mAuthCodeEdit = Utils.findRequiredViewAsType(source, R.id.edit_auth_code, "field 'mAuthCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibtn_cancel_auth_code, "field 'mAuthCodeCancelIbtn' and method 'clickEvent'");
    target.mAuthCodeCancelIbtn = Utils.castView(view, R.id.ibtn_cancel_auth_code, "field 'mAuthCodeCancelIbtn'", ImageButton.class);
    viewAuthCodeCancel = view;
    view.setOnClickListener(new AuthCodeCancelListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_auth_code, "field 'mAuthCodeTv' and method 'clickEvent'");
    target.mAuthCodeTv = Utils.castView(view, R.id.tv_auth_code, "field 'mAuthCodeTv'", TextView.class);
    viewAuthCode = view;
    view.setOnClickListener(new AuthCodeListener(this,target));
    target.mAgreementCbox = Utils.findRequiredViewAsType(source, R.id.cbox_agreement, "field 'mAgreementCbox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn' and method 'clickEvent'");
    target.mLoginBtn = Utils.castView(view, R.id.btn_login, "field 'mLoginBtn'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new LoginListener(this,target));
    // The back and agreement views have no field in the activity: they are found only to attach
    // listeners and kept only so unbind can clear them.
    view = Utils.findRequiredView(source, R.id.ibtn_go_back, "method 'clickEvent'");
    viewGoBack = view;
    view.setOnClickListener(new GoBackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'clickEvent'");
    viewAgreement = view;
    view.setOnClickListener(new AgreementListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLoginOrBindingActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, and a later use of them in
    // the activity would meet null.
    target.mRootTitleBarCl = null;
    target.mTitleNameTv = null;
    target.mMobileEdit = null;
    target.mPhoneCancelIbtn = null;
    target.mAuthCodeEdit = null;
    target.mAuthCodeCancelIbtn = null;
    target.mAuthCodeTv = null;
    target.mAgreementCbox = null;
    target.mLoginBtn = null;

    // Listeners are removed because each one holds the binding and the activity.
    viewPhoneCancel.setOnClickListener(null);
    viewPhoneCancel = null;
    viewAuthCodeCancel.setOnClickListener(null);
    viewAuthCodeCancel = null;
    viewAuthCode.setOnClickListener(null);
    viewAuthCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}

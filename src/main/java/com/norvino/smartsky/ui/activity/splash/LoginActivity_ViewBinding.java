/*
 * Binds a LoginActivity's form, error, progress and button views, wires three click handlers, and
 * undoes all of it on unbind. The constructor looks up every view by id under a source root, which
 * defaults to the window's decor view. It keeps the three clickable views in its own fields and
 * attaches debouncing listeners that call the activity's sign-up, login and restore-password
 * methods. unbind clears the activity's view fields, detaches each listener, and throws if called
 * a second time.
 */
package com.norvino.smartsky.ui.activity.splash;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0a0314;

  private View view7f0a01e8;

  private View view7f0a02b8;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root for every lookup, so the activity's layout must already be in its
    // window; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginFormContainer = Utils.findRequiredView(source, R.id.loginFormContainer, "field 'loginFormContainer'");
    target.progressContainer = Utils.findRequiredView(source, R.id.progressContainer, "field 'progressContainer'");
    target.userNameInputView = Utils.findRequiredViewAsType(source, R.id.userNameInputView, "field 'userNameInputView'", EditText.class);
    target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.passwordInputView, "field 'passwordInputView'", EditText.class);
    target.userNameError = Utils.findRequiredViewAsType(source, R.id.userNameError, "field 'userNameError'", TextView.class);
    target.passwordError = Utils.findRequiredViewAsType(source, R.id.passwordError, "field 'passwordError'", TextView.class);
    // The sign-up button is both a field and a click target. One lookup supplies the Button cast
    // and the listener, and the view is kept so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.signUpButton, "field 'signUpButton' and method 'onSignUpButtonClick$app_release'");
    target.signUpButton = Utils.castView(view, R.id.signUpButton, "field 'signUpButton'", Button.class);
    view7f0a0314 = view;
    // DebouncingOnClickListener swallows a rapid repeat tap, so a quick double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpButtonClick$app_release();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressStatus = Utils.findRequiredViewAsType(source, R.id.progressStatus, "field 'progressStatus'", TextView.class);
    // The login and restore-password buttons are looked up only for their clicks. No activity
    // field holds them, so only this binding's own fields retain the views.
    view = Utils.findRequiredView(source, R.id.loginButton, "method 'onLoginButtonClick$app_release'");
    view7f0a01e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.restorePasswordButton, "method 'onRestorePasswordButtonClick$app_release'");
    view7f0a02b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestorePasswordButtonClick$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared first, so a second unbind hits this check and throws instead of clearing
    // fields and listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginFormContainer = null;
    target.progressContainer = null;
    target.userNameInputView = null;
    target.passwordInputView = null;
    target.userNameError = null;
    target.passwordError = null;
    target.signUpButton = null;
    target.progressBar = null;
    target.progressStatus = null;

    view7f0a0314.setOnClickListener(null);
    view7f0a0314 = null;
    view7f0a01e8.setOnClickListener(null);
    view7f0a01e8 = null;
    view7f0a02b8.setOnClickListener(null);
    view7f0a02b8 = null;
  }
}

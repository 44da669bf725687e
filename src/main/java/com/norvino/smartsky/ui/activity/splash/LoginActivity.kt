/*
 * Turns LoginPresenter's view calls into screen changes and passes the form's input and button
 * clicks back to it. showProgressStatus hides the form and shows the progress panel with a status
 * text, and skipViewState reverses that. Sign-up and password reset leave the app for a browser.
 * Privacy consent is one boolean in shared preferences, with LoginPresenter.PRIVACY_POLICY_PREFS
 * as both the file name and the key. Alert dialogs are held in fields, so a new one replaces the
 * old one and all close in onDestroy; fragment dialogs are left to their fragment manager.
 */
package com.norvino.smartsky.ui.activity.splash

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.StringRes

import butterknife.BindView
import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseActivity
import com.norvino.smartsky.extensions.android.setVisibleOrGone
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.Device
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.network.ApiEndpoints
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog
import com.norvino.smartsky.ui.dialogs.AgreementDialogFragment
import com.norvino.smartsky.ui.dialogs.subscription.ExpiredSubscriptionLockingDialog

/**
 * The launcher: the login form, the progress of authorization and the first data load, and the
 * dialogs the login can end in. A user who is already logged in goes straight on to the tabs
 * screen (LoginPresenter decides).
 */
class LoginActivity : BaseActivity(), LoginView {

    /**
     * Set by LoginActivity$$PresentersBinder, which creates a LoginPresenter only when none is
     * held for this field.
     */
    @InjectPresenter
    lateinit var presenter: LoginPresenter

    /**
     * Hidden by showProgressStatus and shown again by skipViewState, always opposite to
     * progressContainer.
     */
    @BindView(R.id.loginFormContainer)
    lateinit var loginFormContainer: View

    /**
     * Shown while authorization, data loading or initialization runs; its status text comes from
     * progressStatus.
     */
    @BindView(R.id.progressContainer)
    lateinit var progressContainer: View

    @BindView(R.id.userNameInputView)
    lateinit var userNameInputView: EditText

    @BindView(R.id.passwordInputView)
    lateinit var passwordInputView: EditText

    @BindView(R.id.userNameError)
    lateinit var userNameError: TextView

    @BindView(R.id.passwordError)
    lateinit var passwordError: TextView

    @BindView(R.id.signUpButton)
    lateinit var signUpButton: Button

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.progressStatus)
    lateinit var progressStatus: TextView

    /**
     * Dialogs built here (not fragments) are kept so they can be closed with the activity.
     */
    private var privacyPolicyDialog: Dialog? = null
    /**
     * Replaced on every showError, so at most one error message from here is open at a time.
     */
    private var errorDialog: Dialog? = null

    override fun activityLayout() = R.layout.activity_login

    @OnClick(R.id.loginButton)
    internal fun onLoginButtonClick() {
        // The raw text of both fields goes to the presenter; nothing is trimmed or checked here,
        // and the presenter answers through setUserNameErrorVisible and setPasswordErrorVisible.
        presenter.onLoginButtonClick(userNameInputView.text.toString(), passwordInputView.text.toString())
    }

    @OnClick(R.id.signUpButton)
    internal fun onSignUpButtonClick() {
        openInBrowser(ApiEndpoints.SIGN_UP_URL)
    }

    @OnClick(R.id.restorePasswordButton)
    internal fun onRestorePasswordButtonClick() {
        openInBrowser(ApiEndpoints.RESET_PASSWORD_URL)
    }

    private fun openInBrowser(url: String) {
        // ActivityNotFoundException is thrown when no installed app handles ACTION_VIEW for the
        // address.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No browser to open it: the address is shown so it can be typed in elsewhere.
            showToast(url)
        }
    }

    override fun startAuthorization() {
        showProgressStatus(R.string.login_status_authorization)
    }

    override fun startDataLoading() {
        showProgressStatus(R.string.login_status_data_loading)
    }

    override fun startInitialization() {
        showProgressStatus(R.string.login_status_initialization)
    }

    /**
     * For example, startDataLoading hides the form, shows the progress panel and sets its text to
     * login_status_data_loading; the three start methods differ only in that text.
     */
    private fun showProgressStatus(@StringRes status: Int) {
        setContentVisibility(false)
        setProgressVisibility(true)
        setProgressStatus(getString(status))
    }

    /**
     * The presenter ends every failed login with this call: the form comes back, and it is the
     * only state a recreated view gets.
     */
    override fun skipViewState() {
        // Progress is hidden before the form is shown, so both are never visible together.
        setProgressVisibility(false)
        setContentVisibility(true)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        progressContainer.setVisibleOrGone(isVisible)
    }

    override fun setProgressStatus(status: String) {
        progressStatus.text = status
    }

    override fun setContentVisibility(isVisible: Boolean) {
        loginFormContainer.setVisibleOrGone(isVisible)
    }

    override fun openTabsScreen() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish takes the login screen off the back stack, so Back on the tabs screen does not
        // return to the form.
        finish()
    }

    override fun setUserNameErrorVisible(isVisible: Boolean) {
        userNameError.setVisibleOrGone(isVisible)
    }

    override fun setPasswordErrorVisible(isVisible: Boolean) {
        passwordError.setVisibleOrGone(isVisible)
    }

    override fun showAgreementDialog() {
        // AgreementDialogFragment is shown with the platform fragment manager, unlike the dialogs
        // below, which use supportFragmentManager; the deprecation warning of that getter is
        // silenced.
        @Suppress("DEPRECATION")
        AgreementDialogFragment().show(fragmentManager, AgreementDialogFragment.TAG)
    }

    /**
     * Accepting stores the consent where LoginPresenter reads it, then runs the pending login.
     * Declining only closes the dialog. The call is replayed when the view comes back; once the
     * policy is accepted there is nothing left to ask.
     */
    override fun showPrivacyPolicyDialog(callback: Runnable) {
        // When consent is already stored, no dialog appears and the callback is not run.
        if (isPrivacyPolicyAccepted()) return
        // A policy dialog still open from an earlier call is closed first, so two never stack up.
        privacyPolicyDialog?.dismiss()
        privacyPolicyDialog = CustomAlertDialog.Builder(this, R.style.AlertDialogStyle)
            .setTitle(R.string.privacy_policy_title)
            .setMessage(getString(R.string.privacy_policy_message, ApiEndpoints.PRIVACY_POLICY_URL))
            .setPositiveButton(R.string.dialog_agreement_ok) { _, _ ->
                acceptPrivacyPolicy()
                callback.run()
            }
            .setNegativeButton(R.string.dialog_agreement_no, null)
            .create()
            .also { dialog ->
                dialog.show()
                // The policy address in the message opens in a browser.
                dialog.findViewById<TextView>(android.R.id.message)?.apply {
                    // Links are added after show(), when the message TextView exists; the ?. skips
                    // linking if the dialog has no view with that id.
                    Linkify.addLinks(this, Linkify.WEB_URLS)
                    // Without LinkMovementMethod the links are drawn but taps on them do nothing.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
    }

    private fun isPrivacyPolicyAccepted(): Boolean {
        // A missing value reads as false, so a first start counts as not accepted.
        return getSharedPreferences(LoginPresenter.PRIVACY_POLICY_PREFS, Context.MODE_PRIVATE)
            .getBoolean(LoginPresenter.PRIVACY_POLICY_PREFS, false)
    }

    private fun acceptPrivacyPolicy() {
        // apply() writes to disk in the background, but the in-memory value changes at once, so a
        // following isPrivacyPolicyAccepted already sees true.
        getSharedPreferences(LoginPresenter.PRIVACY_POLICY_PREFS, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(LoginPresenter.PRIVACY_POLICY_PREFS, true)
            .apply()
    }

    /**
     * Trial and paid expiry open the same locking dialog; it is told apart only by the user it
     * receives.
     */
    override fun showTrialExpiredDialog(user: User, credentials: Credentials) {
        showExpiredSubscriptionDialog(user, credentials)
    }

    override fun showSubscriptionExpiredDialog(user: User, credentials: Credentials) {
        showExpiredSubscriptionDialog(user, credentials)
    }

    private fun showExpiredSubscriptionDialog(user: User, credentials: Credentials) {
        Bundle()
            .apply {
                // putParcelable requires Credentials and User to be Parcelable, which is how they
                // reach the dialog through its arguments.
                putParcelable("credentials", credentials)
                putParcelable("user", user)
            }
            .also {
                ExpiredSubscriptionLockingDialog()
                    .apply { arguments = it }
                    .show(supportFragmentManager, "")
            }
    }

    override fun showDeviceManagerDialog(user: User, onDeviceDeleteCallback: (Device) -> Unit) {
        Bundle()
            .apply { putParcelable("user", user) }
            .also {
                DeviceManagerDialog()
                    .apply {
                        arguments = it
                        // A function cannot go into a Bundle, so the callback is handed over as a
                        // property of this dialog instance.
                        this.onDeviceDeleteCallback = onDeviceDeleteCallback
                    }
                    .show(supportFragmentManager, "")
            }
    }

    override fun showError(message: Int, vararg cause: String) {
        // The cause strings are spread into getString's format arguments; for example,
        // showError(message, "timeout") puts "timeout" into the message's first placeholder.
        showError(getString(message, *cause))
    }

    override fun showError(message: String) {
        // The previous error dialog is closed before a new one is built.
        errorDialog?.dismiss()
        errorDialog = CustomAlertDialog.Builder(this, R.style.AlertDialogStyle)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .also { it.show() }
    }

    override fun onDestroy() {
        // Dialogs built with this activity as context are closed here, so none stays attached to
        // the window of a destroyed activity.
        privacyPolicyDialog?.dismiss()
        errorDialog?.dismiss()
        super.onDestroy()
    }
}

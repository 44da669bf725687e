/*
 * Shows the help screen: support contacts that can be dialled, emailed or copied, and a
 * downloadable user guide. The presenter drives the guide row through four states: not downloaded,
 * current, has update, and in progress. Only the in-progress state gives the button a cancel
 * action, and every other state clears it. setupView registers the user guide component and
 * onDestroy clears it, so the component lives as long as the fragment. A finished guide is opened
 * in another app through a FileProvider URI.
 */
package com.norvino.smartsky.ui.fragments.menu.guide

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import butterknife.BindView
import butterknife.OnClick
import butterknife.OnLongClick
import com.arellomobile.mvp.presenter.InjectPresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.installManagers.task.StageExecutionTask
import com.norvino.smartsky.installManagers.task.TaskState
import com.norvino.smartsky.ui.fragments.menu.MenuItemFragment
import com.norvino.smartsky.utils.ClipboardUtils
import java.io.File

class HelpFragment : MenuItemFragment(), UserGuideView {

    @InjectPresenter
    lateinit var presenter: HelpPresenter

    @BindView(R.id.state)
    lateinit var state: TextView

    @BindView(R.id.progress)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.downloadButton)
    lateinit var downloadButton: ImageView

    @OnClick(R.id.user_guide_item)
    internal fun onUserGuidItemClick() {
        // The fragment only forwards the tap; the presenter decides whether to download or open
        // the guide.
        presenter.onItemClick()
    }

    @OnClick(R.id.phone)
    internal fun onPhoneClick(phoneTextView: TextView) {
        // ACTION_DIAL opens a dialer with the number filled in but does not place the call.
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:" + phoneTextView.text)
        startActivity(Intent.createChooser(callIntent, getString(R.string.call_to_support_team)))
    }

    @OnLongClick(R.id.phone)
    internal fun onPhoneLongClick(phoneTextView: TextView) {
        copyToClipboard(phoneTextView.text)
    }

    @OnClick(R.id.email)
    internal fun onEmailClick(emailTextView: TextView) {
        // SENDTO with a mailto URI limits the chooser to apps that handle email, with the subject
        // filled in.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailTextView.text))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "SmartSky Android (4.6.16)")
        startActivity(Intent.createChooser(emailIntent, getString(R.string.email_to_support_team)))
    }

    @OnLongClick(R.id.email)
    internal fun onEmailLongClick(emailTextView: TextView) {
        copyToClipboard(emailTextView.text)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        // Paired with clearUserGuideComponent in onDestroy; a second fragment instance would
        // register again.
        SmartSkyApp.addUserGuideComponent()
    }

    override fun getTitle(): Int {
        return R.string.menu_item_help
    }

    override fun fragmentLayout() = R.layout.fragment_help

    //region UserGuideView
    override fun setDefaultState() {
        // The icon is only an indicator here; clicks are disabled so that no cancel listener left
        // from the progress state can fire.
        state.setText(R.string.state_not_downloaded)
        downloadButton.setImageResource(R.drawable.ic_file_download_black_24dp)
        downloadButton.visibility = View.VISIBLE
        // Each non-progress state clears the listener. Without this, a tap after a finished or
        // failed download would still call onClickCancel.
        downloadButton.setOnClickListener(null)
        downloadButton.isClickable = false
        progressBar.visibility = View.INVISIBLE
    }

    override fun setExistState() {
        state.setText(R.string.last_version_file)
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift
        // between states.
        downloadButton.visibility = View.INVISIBLE
        downloadButton.setOnClickListener(null)
        downloadButton.isClickable = false
        progressBar.visibility = View.INVISIBLE
    }

    override fun setHasUpdateState() {
        state.setText(R.string.state_has_updates)
        downloadButton.visibility = View.VISIBLE
        downloadButton.setImageResource(R.drawable.ic_replay_white_24dp)
        downloadButton.setOnClickListener(null)
        downloadButton.isClickable = false
        progressBar.visibility = View.INVISIBLE
    }

    /**
     * Only this state makes the button clickable, turning it into a cancel button.
     */
    override fun setProgressState(task: TaskState) {
        downloadButton.visibility = View.VISIBLE
        downloadButton.setImageResource(R.drawable.ic_close_black_24dp)
        downloadButton.setOnClickListener { presenter.onClickCancel() }
        downloadButton.isClickable = true
        progressBar.visibility = View.VISIBLE
        // stage 0: preparing, stage 1: downloading
        if (task.stage == StageExecutionTask.Wait) {
            state.setText(R.string.downloads_prepere)
            progressBar.progress = 0
            progressBar.isIndeterminate = true
        } else if (task.stage == StageExecutionTask.InProgress) {
            // For example, percent 42 makes the text end in "42%" and the bar show 42.
            val percent = task.progress.percent
            state.text = "Загрузка... $percent%"
            // Indeterminate mode is turned off before the value is set, so the bar draws the
            // actual percent.
            progressBar.isIndeterminate = false
            progressBar.progress = percent
        }
    }

    override fun openUserGuide(path: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri
        try {
            // The cast throws when the fragment has no context, and getUriForFile throws when the
            // path is outside the provider's configured paths; both cases end in the toast below.
            val context = context as Context
            uri = FileProvider.getUriForFile(context, "com.norvino.smartsky.provider", path)
        } catch (ignore: Exception) {
            showToast(R.string.error_open_file)
            return
        }

        intent.data = uri
        // Assigning flags replaces any set earlier. The read grant lets the receiving app open the
        // content URI without file permissions.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(Intent.createChooser(intent, getString(R.string.open_file)))
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the component is released while the fragment is still
        // in its destroy call.
        SmartSkyApp.clearUserGuideComponent()
        super.onDestroy()
    }
    //endregion

    private fun copyToClipboard(text: CharSequence?) {
        // A null label text is ignored instead of being copied as the string "null".
        if (text == null) return
        ClipboardUtils.copy(context, text.toString())
    }
}

/*
 * Shows the progress of the cartography download that runs in CartographyService, inside a dialog
 * with Retry and Hide buttons. In onStart the dialog binds to the service without the auto-create
 * flag, so it connects only to a service that is already running. Once connected, it registers
 * itself as the service's listener. The service then calls onDataChanged to move the progress bar
 * and to close the dialog when the download completes. An error, a dropped connection or no
 * network at setup shows the error text and the Retry button. Retry starts the service and binds
 * again, and onStop removes the listener and unbinds.
 */
package com.norvino.smartsky.models.cartography

import android.app.Dialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.models.loading.download.InstallationTask
import com.norvino.smartsky.services.CartographyService
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog
import com.norvino.smartsky.utils.NetworkUtils

class CartographyDownloadDialog : BaseDialogFragment(), CartographyService.CartographyServiceListener {

    /**
     * True only between onServiceConnected and a disconnect or onStop; it guards every use of the
     * lateinit downloadService.
     */
    private var connected: Boolean = false

    /**
     * Holds the result of bindService, so unbindService runs once, and only after a bind that
     * succeeded.
     */
    private var bound: Boolean = false

    override fun fragmentLayout(): Int = R.layout.dialog_catography_download

    @JvmField
    @BindView(R.id.progressTextView)
    var downloadPercent: TextView? = null

    @JvmField
    @BindView(R.id.downloadProgressBar)
    var downloadProgress: ProgressBar? = null

    /**
     * Stays null until onResume, so an onError call before then changes only the message.
     */
    private var retryButton: Button? = null
    /**
     * A dropped service shows the error and Retry; the binding stays and reconnects by itself.
     */
    private val serviceConnection = object : ServiceConnection{
        override fun onServiceDisconnected(name: ComponentName) {
            onError(null)
            connected = false
        }

        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            val downloadBinder = (binder as CartographyService.CartographyBinder)
            downloadService = downloadBinder.getService()
            downloadService.addListener(this@CartographyDownloadDialog)
            connected = true
        }
    }
    private lateinit var downloadService: CartographyService

    override fun onStart() {
        super.onStart()
        if (!bound) {
            val intent = Intent(context, CartographyService::class.java)
            // With flags 0 the service is not created by this call; onServiceConnected fires only
            // once the service is running.
            bound = context!!.bindService(intent, serviceConnection, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        val alertDialog = dialog as CustomAlertDialog
        val button = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
        // The real Retry handler is attached here, because onCreateDialog gives the neutral button
        // a null listener.
        button.setOnClickListener { retryStartService() }
        retryButton = button
    }

    override fun onStop() {
        if (connected) {
            // Only when connected, because downloadService is lateinit and is unset until the
            // first connection.
            downloadService.removeListener()
        }
        if (bound) {
            context!!.unbindService(serviceConnection)
            bound = false
        }
        connected = false
        super.onStop()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertBuilder = CustomAlertDialog.Builder(context!!, R.style.AlertDialogStyle)
        // Kept null on purpose; retryStartService is wired to the button in onResume.
        val retryButtonListener: ((DialogInterface, Int) -> Unit)? = null
        val hideButtonListener = {dialog:DialogInterface, id:Int -> dialog.dismiss() }
        val dialog =
        alertBuilder.setTitle(R.string.download)
            .setNeutralButton(R.string.retry, retryButtonListener)
            .setNegativeButton(R.string.hide, hideButtonListener)
            .create()

        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun retryStartService() {
        if (NetworkUtils.isConnectionAvailable(context)) {
            val intent = Intent(context, CartographyService::class.java)
            // The service is started first, so the flag-0 bind below can actually connect.
            context!!.startService(intent)
            if (!bound) {
                bound = context!!.bindService(intent, serviceConnection, 0)
            }
        } else {
            showMessage(R.string.check_connection)
        }
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        val alertDialog = dialog as CustomAlertDialog
        alertDialog.setView(view)
        // Offline at setup means the error text shows at once; Retry stays hidden until a later
        // onError.
        if (!NetworkUtils.isConnectionAvailable(context))
            onError(null)
    }

    /**
     * InProgress hides Retry and shows the percent, OnComplete closes the dialog, and every other
     * stage is ignored.
     */
    override fun onDataChanged(task: InstallationTask) {
        val stage = task.stage
        when(stage){
            InstallationTask.TaskStatus.InProgress -> {
                retryButton?.visibility = View.GONE
                showProgress ( task.progress.percent )
            }
            InstallationTask.TaskStatus.OnComplete -> {
                this.dialog?.dismiss()
            }
            else -> {}
        }
    }

    /**
     * The throwable is not used; every error shows the same message.
     */
    override fun onError(throwable: Throwable?) {
        retryButton?.visibility = View.VISIBLE
        showMessage(R.string.downloads_error)
    }

    /**
     * For example, percent 42 makes the bar determinate at 42 and sets the text to "42%".
     */
    private fun showProgress(percent:Int) {
        downloadProgress?.isIndeterminate = false
        downloadProgress?.visibility = View.VISIBLE
        downloadProgress?.progress = percent
        downloadPercent?.text = "$percent%"
    }

    /**
     * The same text view that normally shows the percent shows the message instead, and the bar is
     * hidden.
     */
    private fun showMessage(text:Int) {
        downloadProgress?.visibility = View.GONE
        downloadPercent?.setText(text)
    }

    companion object {
        /**
         * Inside the companion, this is the companion object, so TAG holds the companion's class
         * name.
         */
        val TAG: String = this::class.java.name
    }
}

/*
 * Android service that fetches the cartography mbtiles file when it is not already on disk. If the
 * file is absent, onCreate binds InstallationService. Once connected, the service registers itself
 * as that service's listener and asks CartographyApi for cartography metadata. A usable response
 * becomes an InstallationTask holding one resumable download into a temp file, which is queued on
 * the installation service. Progress arrives through dataChanged and drives one shared
 * notification, the single bound listener and local broadcasts. On completion the temp file is
 * renamed and the service stops itself, and any error also ends in stopSelf.
 */
package com.norvino.smartsky.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseService
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.extensions.date.isAfterNow
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.models.cartography.Cartography
import com.norvino.smartsky.models.loading.Progress
import com.norvino.smartsky.models.loading.ServiceListener
import com.norvino.smartsky.models.loading.download.FileDownloadTask
import com.norvino.smartsky.models.loading.download.InstallationTask
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.network.DeviceInfoProvider
import com.norvino.smartsky.network.baiservices.CartographyApi
import com.norvino.smartsky.services.download.InstallationService
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.utils.NetworkUtils

import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

/**
 * Service responsible for handling cartography loading.
 */
class CartographyService(

) : BaseService(), ServiceListener {

    @Inject
    lateinit var fileUtils: FileUtils

    @Inject
    lateinit var cartographyApi: CartographyApi

    /**
     * True only between onServiceConnected and disconnect or onDestroy. onDestroy checks it so
     * unbindService is called only while bound, because unbinding an unbound connection throws.
     */
    private var connected = false

    /**
     * Stays null until the binding connects.
     */
    private var installationService: InstallationService? = null

    private val handler = Handler()

    private var listener: CartographyServiceListener? = null

    private val binder = CartographyBinder()

    private val deviceId = DeviceInfoProvider.deviceId

    /**
     * Credentials are read once at construction and reused for both the metadata request and the
     * download request.
     */
    private val credentialsBasic = CredentialsManager.getCredentials().basic()

    /**
     * Lazy, so on API 26+ the high-importance channel exists before the first notify call.
     */
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(applicationContext).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(
                        NotificationChannel(
                                NOTIFICATION_CHANNEL_ID,
                                getString(R.string.cartography_chanel_name),
                                NotificationManager.IMPORTANCE_HIGH
                        )
                )
            }
        }
    }

    /**
     * A single mutable builder is shared by the progress and error methods, and each
     * updateNotification call builds from its current state. Tapping the notification opens
     * MainActivity with item position 0. On API 31+ a pending intent must declare mutability,
     * hence FLAG_IMMUTABLE there.
     */
    private val builder: NotificationCompat.Builder by lazy {
        val notificationIntent = Intent(applicationContext, MainActivity::class.java).apply {
            action = "smartsky.tabsactivity.navigation_state"
            putExtra("itemPosition", 0)
        }
        val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent = PendingIntent.getActivity(applicationContext, 0, notificationIntent, pendingIntentFlags)
        NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_map_white_24dp)
                .setContentTitle(getString(R.string.cartography_message))
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
    }

    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // Assumes the bound service returns an InstallationBinder; any other binder throws
            // ClassCastException. loadCartography only starts the request, and the result is
            // observed on the main thread, so installationService is assigned below before
            // onSuccessGetCartography reads it.
            val installationService = (binder as InstallationService.InstallationBinder).getService()
            installationService.addDownloadListener(this@CartographyService)
            loadCartography()
            this@CartographyService.installationService = installationService
            connected = true
        }

        // Runs when the hosting process dies. Clearing connected stops onDestroy from unbinding,
        // but the stale installationService reference is kept.
        override fun onServiceDisconnected(name: ComponentName) {
            installationService?.removeDownloadListener(this@CartographyService)
            connected = false
        }
    }

    /**
     * Injection runs during construction, so fileUtils is set before onCreate reads it.
     */
    init {
        SmartSkyApp.getAppComponent().inject(this)
    }

    /**
     * All work begins here rather than in onStartCommand: an existing file stops the service at
     * once, otherwise the installation service is bound.
     */
    override fun onCreate() {
        super.onCreate()
        val cartographyFile = fileUtils.getCartographyMbtilesFile()
        if (cartographyFile != null && cartographyFile.exists()) {
            stopSelf()
        } else {
            startInstallService()
        }
    }

    override fun onDestroy() {
        hideNotification()
        if (connected) {
            installationService?.removeDownloadListener(this)
            unbindService(serviceConnection)
            connected = false
        }
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * The start intent is ignored, and the system will not recreate the service after it is
     * killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return Service.START_NOT_STICKY
    }

    /**
     * There is one listener slot, so a new listener replaces the previous one.
     */
    fun addListener(listener: CartographyServiceListener) {
        this.listener = listener
    }

    fun removeListener() {
        this.listener = null
    }

    /**
     * BIND_AUTO_CREATE starts InstallationService if needed. The connection callback arrives
     * asynchronously.
     */
    private fun startInstallService() {
        this.bindService(
                Intent(applicationContext, InstallationService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE
        )
    }

    private fun loadCartography() {
        val disposable = cartographyApi.getCartography(credentialsBasic)
                .subscribeOn(Schedulers.io())
                .observeOnMainThread()
                .subscribe(
                        { onSuccessGetCartography(it) },
                         { onErrorGetCartography(it) }
                )
        // The subscription is handed to disposeOnDestroy from BaseService.
        disposable.disposeOnDestroy()
    }

    /**
     * A task is queued when expireDate is in the future or timeSlice is non-empty. For example, a
     * past expireDate with an empty timeSlice queues nothing, shows no notification, sends no
     * broadcast and leaves the service running.
     */
    private fun onSuccessGetCartography(cartography: Cartography) {
        if ((cartography.expireDate != null && cartography.expireDate!!.isAfterNow())
                || cartography.timeSlice.isNotEmpty()) {
            val installationTask = buildDownloadTask(cartography)
            installationService?.addTask(installationTask)
            updateNotification()
            sendBroadcast("show_cartography_dialog")
        }
    }

    /**
     * Sends the same dialog broadcast as the success path, then reports the error and stops the
     * service.
     */
    private fun onErrorGetCartography(throwable: Throwable) {
        sendBroadcast("show_cartography_dialog")
        onError(throwable)
    }

    private fun buildDownloadTask(cartography: Cartography): InstallationTask {
       // The directory comes from the first time slice and is created if missing. Both the temp
       // file and the final file live inside it.
       val path = File(
            fileUtils.getCartographyMbtilesPath(cartography.timeSlice[0])
        )
        path.mkdirs()

        // temporary cartography file, it must be renaming
        // after downloaded in Installation service
        val target = File(path, "temp")

        // The Range value resumes a partial download. With 5000 bytes already in temp the value is
        // "bytes=5000-". A missing file has length 0, giving "bytes=0-", a full download.
        val observable = cartographyApi.downloadCartography(
           credentialsBasic,
            cartography.timeSlice[0].uuid,
            "bytes=${target.length()}-",
            deviceId
        )

        // The task is keyed by the cartography uuid and holds a single stage 0 and one download
        // request.
        return InstallationTask(cartography.uuid).apply {
            installationStages.add(0)
            requests.add(FileDownloadTask(target, observable))
        }
    }

    /**
     * Order matters: the error notification is shown first, then the listener is told, then the
     * service stops, and onDestroy cancels the notification again.
     */
    private fun onError(throwable: Throwable) {
        setNotificationError()
        listener?.onError(throwable)
        stopSelf()
    }

    private fun sendBroadcast(action: String) {
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent(action))
    }

    @Throws(IllegalStateException::class)
    private fun renameTempFile(tempFile: File) {
        // The final name sits beside the temp file. renameTo reports failure by returning false,
        // which is turned into an exception that dataChanged catches.
        val file = File(tempFile.parent, "cartography.mbtiles")
        if (!tempFile.renameTo(file)) {
            throw IllegalStateException("Can't rename cartography temporary file: ${file.absolutePath} ")
        }
    }

    @Synchronized
    override fun dataChanged(task: InstallationTask) {
        // Callbacks may arrive off the main thread; posting moves notification and listener work
        // onto the thread that created the service.
        // The stage is read now: by the time the posted block runs, the task may have moved on.
        val stage = task.stage
        handler.post {
            when (stage) {
                InstallationTask.TaskStatus.OnComplete -> {
                    try {
                        // Every request's target is renamed before success is announced, so a
                        // failed rename goes to onError instead of the success broadcast.
                        task.requests.forEach { renameTempFile(it.target) }
                        hideNotification()
                        listener?.onDataChanged(task)
                        sendBroadcast("success_loading_cartography")
                        stopSelf()
                    } catch (ex: IllegalStateException) {
                        onError(ex)
                    }
                }
                // Each progress update refreshes the notification and forwards the task to the
                // listener. Statuses other than the three handled are ignored.
                InstallationTask.TaskStatus.InProgress -> {
                    setNotificationProgress(task.progress)
                    updateNotification()
                    listener?.onDataChanged(task)
                }
                InstallationTask.TaskStatus.OnError -> {
                    onError(task.throwable!!)
                }
                else -> Unit
            }
        }
    }

    private fun setNotificationProgress(progress: Progress) {
        // Byte counts are narrowed to Int because setProgress takes ints.
        builder.setProgress(progress.totalSize.toInt(), progress.currentSize.toInt(), false)
        builder.setContentText("${progress.percent}%")
        updateNotification()
    }

    private fun setNotificationError() {
        // A zero maximum removes the progress bar. The text then depends on whether a network
        // connection is available.
        builder.setProgress(0, 0, false)
        if (NetworkUtils.isConnectionAvailable(applicationContext)) {
            builder.setContentText(getString(R.string.downloads_error))
        } else {
            builder.setContentText(getString(R.string.check_connection))
        }
        updateNotification()
    }

    private fun updateNotification() {
        // Reusing NOTIFICATION_ID replaces the previous notification instead of adding a new one.
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    private fun hideNotification() {
        // Uses a fresh manager rather than the lazy one, so hiding never triggers channel
        // creation.
        NotificationManagerCompat.from(applicationContext).cancel(NOTIFICATION_ID)
    }

    /**
     * Lets in-process clients reach the service instance to attach or remove a listener.
     */
    inner class CartographyBinder : Binder() {

        fun getService() : CartographyService = this@CartographyService
    }

    interface CartographyServiceListener {

        fun onError(throwable: Throwable?)

        fun onDataChanged(task: InstallationTask)
    }

    companion object {

        private const val NOTIFICATION_CHANNEL_ID = "smartsky_cartography_chanel"

        /**
         * One fixed id is shared by every update and by the cancel call.
         */
        private const val NOTIFICATION_ID = 1401
    }
}

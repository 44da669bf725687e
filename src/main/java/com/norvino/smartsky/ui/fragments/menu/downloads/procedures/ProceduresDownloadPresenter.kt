/*
 * Presenter for the procedures-kit downloads screen, which keeps a kit list and a map of running
 * downloads keyed by kit uuid. The kit list is loaded from local storage on first attach. On each
 * attach it subscribes to download events on the event bus and binds to NewDownloadService, which
 * supplies the running-downloads map once connected. Complete events write time slices into Realm
 * and reload the list, and other events go to the view as progress. Download and cancel go through
 * the bound service, delete goes through the local data sources and the file system, and refresh
 * replaces the list with the sync use case's result.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.procedures

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.procedures.local.ProceduresKitsLocalDataSource
import com.norvino.smartsky.data.procedures.local.ProceduresLocalDataSource
import com.norvino.smartsky.domain.procedures.SyncProceduresKitsUseCase
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.models.procedures.ProceduresKit
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.rx.EventBus
import com.norvino.smartsky.services.NewDownloadService
import com.norvino.smartsky.ui.activity.main.MainPresenter
import com.norvino.smartsky.utils.NetworkUtils
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

@InjectViewState
class ProceduresDownloadPresenter : BasePresenter<ProceduresDownloadView>() {

    private val basicToken: String
    /**
     * onServiceConnected reads this lateinit, so it must be loaded before the service connects. It
     * is replaced after a completed download, a delete or a refresh.
     */
    private lateinit var proceduresKits: List<ProceduresKit>

    @Inject lateinit var context: Context
    @Inject lateinit var tabPresenter: MainPresenter
    @Inject lateinit var syncProceduresKitsUseCase: SyncProceduresKitsUseCase
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var fileUtils: FileUtils
    @Inject lateinit var proceduresLocalDataSource: ProceduresLocalDataSource
    @Inject lateinit var proceduresKitsLocalDataSource: ProceduresKitsLocalDataSource


    var start: Long = 0

    private lateinit var progressDisposable: Disposable

    /**
     * Replaced on connect by whatever map getDownloadsProgress returns. download and
     * deleteProceduresKit check it by uuid to refuse a second download or a delete while one runs.
     */
    private var activeDownloads: ConcurrentHashMap<String, NewDownloadService.DownloadTaskEvent> = ConcurrentHashMap()
    /**
     * Guards bindService and unbindService so each bind is paired with at most one unbind.
     */
    private var connected: Boolean = false
    /**
     * Null until onServiceConnected, and download and cancel do nothing while it is null.
     */
    private var downloadService: NewDownloadService? = null


    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // The cast assumes the binder is NewDownloadService's DownloadBinder and throws
            // ClassCastException for any other binder.
            downloadService = (binder as NewDownloadService.DownloadBinder).getService()
            activeDownloads = downloadService!!.getDownloadsProgress()

            if (proceduresKits.isEmpty()) {
                viewState.showEmptyView()
            } else {
                viewState.setData(proceduresKits!!, activeDownloads)
            }
            // bindService already sets the flag, so unbindService also runs when the view
            // detaches before this callback arrives.
            connected = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            connected = false
        }
    }

    init {
        // Injection runs in init, so the @Inject fields are set before any lifecycle callback uses
        // them.
        SmartSkyApp.getMenuComponent().inject(this)

        val credentials = CredentialsManager.getCredentials()
        basicToken = credentials.basic()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        proceduresKits = proceduresKitsLocalDataSource.getAll()
    }

    override fun attachView(view: ProceduresDownloadView) {
        super.attachView(view)
        // A new subscription is made on every attach and disposed in detachView, so events are
        // handled only while a view is attached. The main-thread hop keeps viewState and realm
        // access on one thread.
        progressDisposable = eventBus.filteredObservable(NewDownloadService.DownloadTaskEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ progressEvent -> updateProgress(progressEvent) })
        unsubscribeOnDestroy(progressDisposable)
        bindService()
    }

    private fun updateProgress(progressEvent: NewDownloadService.DownloadTaskEvent) {
        // If download finished - persisting it into Database
        if (progressEvent.state == NewDownloadService.State.Complete) {
            // copyToRealm runs even when no kit matches the uuid, because the null-safe chain
            // guards only the addAll.
            realm.executeTransaction { realm ->
                val procedureKit = realm.where(ProceduresKit::class.java)
                        .equalTo("uuid", progressEvent.uuid)
                        .findFirst()

                val timeSlices = realm.copyToRealm(progressEvent.timeSlices)
                procedureKit?.state?.timeSlices?.addAll(timeSlices)
            }

            // copyFromRealm hands the view detached copies rather than live Realm objects.
            proceduresKits = realm.copyFromRealm(realm.where(ProceduresKit::class.java).findAll())
            viewState.setData(proceduresKits, activeDownloads)
        } else {
            viewState.onDownloadProgressUpdate(progressEvent)
        }
    }

    private fun bindService() {
        // startService keeps the service alive after unbinding. Bind flag 0 omits
        // BIND_AUTO_CREATE, so the bind only attaches to the service that was just started.
        if (!connected) {
            val serviceIntent = Intent(context, NewDownloadService::class.java)
            context.startService(serviceIntent)
            context.bindService(serviceIntent, serviceConnection, 0)
            connected = true
        }
    }

    private fun unbindService() {
        if (connected) {
            context.unbindService(serviceConnection)
            connected = false
        }
    }

    override fun detachView(view: ProceduresDownloadView) {
        // progressDisposable is lateinit, so detachView must follow an attachView.
        progressDisposable.dispose()
        unbindService()
        super.detachView(view)
    }

    internal fun download(proceduresKit: ProceduresKit) {

        // Plain string concatenation relies on proceduresDir ending with a separator, for example
        // "…/procedures/" + "abc" gives "…/procedures/abc".
        val path = fileUtils.proceduresDir + proceduresKit.uuid
        val dir = File(path)
        // The directory is created before the checks, so it exists even when the download is
        // refused below.
        dir.mkdirs()

        // The checks run in this order: access, network, then an already running download, and
        // each gives the user feedback before returning.
        if (!proceduresKit.isAvailable()) {
            tabPresenter.onDataAccessDenied()
            return
        }

        if (!NetworkUtils.isConnectionAvailable(context)) {
            viewState.showToast(R.string.network_connection_error)
            return
        }

        if (activeDownloads.containsKey(proceduresKit.uuid)) {
            viewState.showToast(R.string.download_already_running)
            return
        }

        val timeSlices = proceduresKit.getTimeSlicesToDownload()
        // An empty slice list means nothing is left to fetch, so it returns without a message.
        if (timeSlices.isEmpty()) {
            return
        }

        downloadService?.download(proceduresKit, timeSlices, dir)

    }

    internal fun deleteProceduresKit(proceduresKit: ProceduresKit) {

        if (activeDownloads.containsKey(proceduresKit.uuid)) {
            viewState.showToast(R.string.delete_failure_couse_download_running)
            return
        }

        val uuid = proceduresKit.uuid
        val dir = File(fileUtils.proceduresDir + uuid)

        // Database rows and files are removed on the io scheduler. The progress dialog opens on
        // subscribe, and both outcomes close it on the main thread.
        val deleteTask = Completable.fromCallable {
            clearRealmEntries(uuid)
            FileUtils.deleteRecursive(dir)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe({ viewState.showProgressDialog(true) })
                .subscribe(
                        {
                            viewState.showProgressDialog(false)
                            // The list is re-queried on the main thread after the delete so the
                            // removed kit disappears from the view.
                            proceduresKits = realm.copyFromRealm(realm.where(ProceduresKit::class.java).findAll())
                            viewState.setData(proceduresKits, activeDownloads)
                        },
                        {
                            viewState.showProgressDialog(false)
                            viewState.showToast(R.string.delete_error)
                        })

        disposeOnDestroy(deleteTask)
    }

    private fun clearRealmEntries(uuid: String) {
        // Procedures are deleted before the kit record, both by the same uuid.
        proceduresLocalDataSource.delete(uuid)
        proceduresKitsLocalDataSource.delete(uuid)
    }

    internal fun cancel(proceduresKit: ProceduresKit) {
        if (downloadService != null) {
            downloadService!!.cancel(proceduresKit.uuid)
        }
    }

    fun refresh() {
        // doOnEvent hides the refresh indicator on both success and error. doOnSuccess stores the
        // new list so later progress and connect callbacks use it.
        val d = syncProceduresKitsUseCase().observeOnMainThread()
                .doOnEvent { _, _ -> viewState.setRefreshProgressVisible(false) }
                .doOnSuccess { this.proceduresKits = it }
                .subscribe({ procedures -> viewState.setData(procedures, activeDownloads) },
                           { viewState.showToast(R.string.error_load_data_from_server) })
        disposeOnDestroy(d)
    }
}

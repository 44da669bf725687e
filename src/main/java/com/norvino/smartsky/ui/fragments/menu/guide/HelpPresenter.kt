/*
 * Maps the help screen's guide item onto one of four display states, turns clicks into opening a
 * guide, starting a download or an error toast, and feeds download progress back into those
 * states. onFirstViewAttach injects dependencies and reads the actual guide file, and every later
 * check compares that file with the repository's downloaded guide.
 */
package com.norvino.smartsky.ui.fragments.menu.guide

import android.content.Context
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.installManagers.GuideInstallManager
import com.norvino.smartsky.installManagers.SourceDownloadPresenter
import com.norvino.smartsky.installManagers.task.StageExecutionTask
import com.norvino.smartsky.installManagers.task.TaskState
import com.norvino.smartsky.repository.UserGuideRepository
import com.norvino.smartsky.utils.NetworkUtils
import java.io.File
import javax.inject.Inject

@InjectViewState
class HelpPresenter : SourceDownloadPresenter<UserGuideView, GuideInstallManager>() {


    /**
     * Assigned only in onFirstViewAttach and not refreshed here; reading it before then throws.
     */
    private lateinit var actualUserGuide: File

    @Inject
    lateinit var userGuideRepository: UserGuideRepository

    @Inject
    lateinit var context: Context

    private val isExistActualUserGuide: Boolean
        get() = actualUserGuide.exists()

    /**
     * True only when the repository returns a downloaded guide whose absolute path differs from
     * the actual one; a null downloaded guide gives false.
     */
    private val isChangedUserGuide: Boolean
        get() {
            userGuideRepository.getDownloadedUserGuide()?.apply {
                return actualUserGuide.absolutePath != absolutePath
            }
            return false
        }

    override fun onFirstViewAttach() {
        // Injection has to run first because the repository and context are lateinit and the next
        // lines read them.
        SmartSkyApp.getUserGuideComponent().inject(this)
        super.onFirstViewAttach()
        actualUserGuide = userGuideRepository.getActualUserGuide()
        setUserGuideState(null)
    }

    private fun setUserGuideState(task: TaskState?) {
        // The branch order sets priority: an existing actual guide wins even while a task is
        // running, so progress shows only when that file is missing.
        when {
            isExistActualUserGuide -> viewState.setExistState()
            task != null -> viewState.setProgressState(task)
            isChangedUserGuide -> viewState.setHasUpdateState()
            else -> viewState.setDefaultState()
        }
    }

    internal fun onItemClick() {
        when {
            // When offline with a changed guide, the downloaded copy is opened instead; the !!
            // relies on isChangedUserGuide having just found it non-null.
            isChangedUserGuide -> {
                when {
                    NetworkUtils.isConnectionAvailable(context) -> downloadFile()
                    else -> viewState.openUserGuide(userGuideRepository.getDownloadedUserGuide()!!)
                }
            }
            !isExistActualUserGuide -> {
                when {
                    NetworkUtils.isConnectionAvailable(context) -> downloadFile()
                    else -> viewState.showToast(R.string.network_connection_error)
                }
            }
            else -> viewState.openUserGuide(actualUserGuide)
        }
    }

    override fun onDownloadDataChanged(taskState: TaskState) {
        // Stages 0 and 1 are shown as progress; any other stage ends the progress display and
        // redraws from the files, after a toast if it is the error stage.
        when (taskState.stage) {
            0,
            1 -> setUserGuideState(taskState)

            else -> {
                // stage 5 means the download failed
                if (taskState.stage == StageExecutionTask.OnError) {
                    viewState.showToast(R.string.error_downloading_file)
                }
                setUserGuideState(null)
            }
        }
    }

    private fun downloadFile() {
        when {
            // The connection is checked again here, and a download already running gets a toast
            // instead of a second install.
            !NetworkUtils.isConnectionAvailable(context) -> viewState.showToast(R.string.check_connection)
            installManager.isUserGuideDownloading() -> viewState.showToast(R.string.delete_failure_couse_download_running)
            else -> installManager.install(userGuideRepository.getSourceGuideVersion())
        }
    }

    internal fun onClickCancel() {
        installManager.cancelDownload()
    }

}

/*
 * Schedules periodic synchronization: five seconds after start and then every twenty minutes, it
 * applies AIRAC updates to the default Realm and, when a network connection is available, checks
 * authorization and loads remote data in a fixed order. A completed load records the sync
 * timestamp. Errors are logged and handed to a delayed retry. start and stop control one
 * subscription held in a composite disposable.
 */
package com.norvino.smartsky.services

import android.content.Context

import com.norvino.smartsky.Logger
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.domain.navdata.RefreshNavDataUseCase
import com.norvino.smartsky.domain.rastermaps.RefreshRasterMapsUseCase
import com.norvino.smartsky.extensions.rx.retryAfterDelay
import com.norvino.smartsky.models.AiracUtils
import com.norvino.smartsky.network.AuthorizationManager
import com.norvino.smartsky.prefs.SyncronizatinoPrefs
import com.norvino.smartsky.ui.activity.splash.NetworkInteractor
import com.norvino.smartsky.utils.NetworkUtils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.realm.Realm

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SynchronizationService {

    @Inject lateinit var authorizationManager: AuthorizationManager
    @Inject lateinit var context: Context
    @Inject lateinit var refreshMapsUseCase: RefreshRasterMapsUseCase
    @Inject lateinit var refreshNavDataUseCase: RefreshNavDataUseCase
    @Inject lateinit var networkInteractor: NetworkInteractor
    @Inject lateinit var syncPrefs : SyncronizatinoPrefs

    /**
     * Stays null when construction throws an AiracException, and runAiracUpdates then does
     * nothing.
     */
    private val airacUpdateService = try {
        AiracUpdatesApplyingManager()
    } catch (ignore: AiracUtils.AiracException) {
        null
    }

    private var disposable: Disposable? = null

    private val compositeDisposable = CompositeDisposable()

    init {
        SmartSkyApp.getAppComponent().inject(this)
    }

    /**
     * Subscribes only when there is no subscription yet or the last one was disposed, so repeated
     * start calls do not stack timers; stop disposes it through the composite, so the next start
     * subscribes again.
     */
    fun start() {
        val localDisposable = disposable
        if (localDisposable == null || localDisposable.isDisposed) {
            observeUpdates()
        }
    }

    fun stop() {
        compositeDisposable.clear()
    }

    private fun observeUpdates() {
        // AIRAC updates run on every tick even offline, because the connectivity filter comes
        // after them.
        disposable = Observable
            .interval(INITIAL_DELAY, UPDATE_PERIOD, TimeUnit.SECONDS)
            .doOnNext { runAiracUpdates() }
            .filter { NetworkUtils.isConnectionAvailable(context) }
            .flatMapCompletable { requestDataFromRemote().doOnComplete { syncPrefs.setLastSyncTimeStamp() } }
            .doOnError { error -> logError(error) }
            .retryAfterDelay(delay = UPDATE_PERIOD, timeUnit = TimeUnit.SECONDS)
            .subscribe(
                { },
                { error -> logError(error) }
            )
            .disposeOnDestroy()
    }

    private fun Disposable.disposeOnDestroy(): Disposable {
        compositeDisposable.add(this)
        return this
    }

    private fun requestDataFromRemote(): Completable =
        authorizationManager.checkAuthorization()
            .flatMapCompletable { startDataLoading() }

    private fun runAiracUpdates() {
        // use closes the Realm instance after the updates, even if they throw.
        Realm.getDefaultInstance().use { realm -> airacUpdateService?.runUpdates(realm) }
    }

    /**
     * concat runs the five completables one after another in list order, so the first failure
     * skips the rest and fails that tick.
     */
    private fun startDataLoading() =
        listOf(
            networkInteractor.synchronizeData(),
            refreshNavDataUseCase(),
            refreshMapsUseCase(),
            networkInteractor.proceduresKits
        ).map { it.toCompletable() }
            .plus(networkInteractor.airports)
            .let { Completable.concat(it) }

    private fun logError(throwable: Throwable) {
        Logger.logError(throwable)
    }

    companion object {
        /**
         * In seconds: 20 × 60 = 1200, used both as the tick period and as the retry delay.
         */
        private const val UPDATE_PERIOD = 20L * 60L
        private const val INITIAL_DELAY = 5L
    }
}

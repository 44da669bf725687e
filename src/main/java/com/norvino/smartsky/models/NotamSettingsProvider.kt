/*
 * Publishes whether NOTAMs should be shown, true only while the NOTAM vector layer is visible and
 * nav data is installed. The first subscription opens a Realm, seeds a BehaviorSubject with the
 * layer's visibility and attaches a change listener. That subject is then combined with nav-data
 * availability. When the last subscriber disposes, the listener is removed and the Realm closed.
 */
package com.norvino.smartsky.models

import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.models.navdata.NavDataLayers
import com.norvino.smartsky.models.vectors.layers.VectorLayer

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import io.realm.RealmObjectChangeListener

class NotamSettingsProvider(private val navDataRepository: NavDataLocalDataSource) {
    private val notamVisibilitySubject = BehaviorSubject.create<Boolean>()
    private var localRealmInstance: Realm? = null
    private var notamLayerSettings: VectorLayer? = null
    /**
     * Pushes visibility changes into the subject, skipping null or invalidated objects so a
     * deleted layer is never read.
     */
    private val notamLayerSettingsChangeListener = RealmObjectChangeListener<VectorLayer> { settings, _ ->
        if (settings != null && settings.isValid) {
            notamVisibilitySubject.onNext(settings.isVisible)
        }
    }

    private val notamSettingsObservable: Observable<Boolean> by lazy {
        val navDataAvailabilityObservable = navDataRepository
            .getNavDataObservable()
            .map { it.isExist() }

        // combineLatest emits only after both sources have emitted. replay(1).refCount() shares
        // one upstream, so start and stop run once per active period, and late subscribers get the
        // last value.
        Observable
            .combineLatest(notamVisibilitySubject,
                navDataAvailabilityObservable,
                BiFunction<Boolean, Boolean, Boolean> { isNotamVisible: Boolean, isNavDataInstalled: Boolean ->
                    isNotamVisible && isNavDataInstalled
                })
            .doOnSubscribe { startObserveSettingsChanges() }
            .doOnDispose { stopObserveSettingsChanges() }
            .distinctUntilChanged()
            .replay(1)
            .refCount()
            .observeOnMainThread()
    }

    val notamSettings: Observable<Boolean>
        get() = notamSettingsObservable

    private fun startObserveSettingsChanges() {
        val realm = Realm.getDefaultInstance()
        val notamLayer = realm
            .where(VectorLayer::class.java)
            .equalTo("layerKey", NavDataLayers.NOTAM.name)
            .findFirst()
        // If no NOTAM layer row exists, the subject receives nothing, so the combined stream stays
        // silent.
        notamLayer?.let {
            notamVisibilitySubject.onNext(it.isVisible)
            it.addChangeListener(notamLayerSettingsChangeListener)
        }
        notamLayerSettings = notamLayer
        localRealmInstance = realm
    }

    private fun stopObserveSettingsChanges() {
        notamLayerSettings?.let {
            it.removeChangeListener(notamLayerSettingsChangeListener)
        }
        localRealmInstance?.let {
            it.close()
        }
    }
}

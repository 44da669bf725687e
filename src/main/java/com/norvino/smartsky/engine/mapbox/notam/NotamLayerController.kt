/*
 * Ties the NOTAM layer to the map lifecycle and to two Rx streams. onMapStart subscribes to the
 * visibility setting. While it is visible, each mbtiles emission either activates a new
 * MBTilesSource and draws it, or clears everything if the file is gone. The kept source lets
 * onMapReload redraw, and onMapStop disposes both subscriptions and deactivates the source.
 */
package com.norvino.smartsky.engine.mapbox.notam

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.engine.mapbox.base.BaseMapLayerController
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.mbtiles.MBTilesSource
import com.norvino.smartsky.models.NotamSettingsProvider
import com.norvino.smartsky.repository.NotamMbtiles
import com.norvino.smartsky.repository.NotamMbtilesRepository
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class NotamLayerController @Inject constructor(
    mapBox: MapboxMap,
    private val notamMbtilesRepository: NotamMbtilesRepository,
    private val notamSettingsProvider: NotamSettingsProvider
) : BaseMapLayerController(mapBox) {


    private val layer = NotamLayer(mapboxMap)
    private var mbtilesSource: MBTilesSource? = null
    private var sourceDisposable: Disposable? = null
    private var settingsDisposable: Disposable? = null

    override fun onMapStart(style: Int) {
        super.onMapStart(style)
        settingsDisposable =
            notamSettingsProvider.notamSettings.subscribe({ visible ->
                setLayerVisible(visible)
            }, { })
    }

    private fun observeNotamSource() {
        // Subscribes only when no live subscription exists, so repeated true settings don't stack
        // streams. After a hide disposes it, the next show subscribes again. retry() resubscribes
        // after any upstream error.
        if (sourceDisposable == null || sourceDisposable?.isDisposed == true) {
            sourceDisposable =
                notamMbtilesRepository.getNotamMBtiles()
                    .observeOnMainThread()
                    .retry()
                    .subscribe(
                        { source ->
                            try {
                                onNotamSourceChange(source)
                            } catch (e: Exception) {
                                // A failed draw skips this emission; later ones are still shown.
                            }
                        },
                        { }
                    )

        }
    }

    private fun onNotamSourceChange(notamMbtiles: NotamMbtiles) {
        if (notamMbtiles.file.exists()) {
            addNotamLayer(notamMbtiles)
        } else {
            clearNotamLayer()
        }
    }

    private fun setLayerVisible(isVisible: Boolean) {
        if (isVisible) {
            observeNotamSource()
        } else {
            sourceDisposable?.dispose()
            clearNotamLayer()
        }
    }

    /**
     * draw() first clears the recorded layers and source, so redrawing adds nothing twice.
     */
    override fun onMapReload(style: Int) {
        mbtilesSource?.let {
            layer.draw(it)
        }
    }

    override fun onMapStop() {
        settingsDisposable?.dispose()
        sourceDisposable?.dispose()
        mbtilesSource?.deactivate()
    }

    private fun addNotamLayer(notamMbtiles: NotamMbtiles) {
        // The old source is deactivated before being replaced, and the new one is activated before
        // draw() reads its URL.
        mbtilesSource?.deactivate()
        mbtilesSource =
            MBTilesSource(notamMbtiles.file.absolutePath, true, NotamLayer.NOTAM_SOURCE_ID )
                .also { it.activate() }
        mbtilesSource?.let {
            layer.draw(it)
        }
    }

    private fun clearNotamLayer() {
        layer.clear()
        mbtilesSource?.deactivate()
        mbtilesSource = null
    }

}

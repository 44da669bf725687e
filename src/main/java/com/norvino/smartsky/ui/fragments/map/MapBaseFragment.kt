/*
 * Hosts a Mapbox map view in a fragment and keeps MVP presenters and map layer controllers in step
 * with both the fragment lifecycle and the map's style loading. When the map object arrives
 * through getMapAsync, presenters are attached, and each finished style load either starts or
 * reloads every layer controller with the style stored by setMapStyle. A style that starts loading
 * detaches presenters until it finishes. The isMapEngineStarted and isMapStyleFirstLoaded flags
 * track that phase, so onStart and onResume reattach presenters only while a style is usable. The
 * camera position goes to shared preferences on state save, or on view destruction if no save
 * happened.
 */
package com.norvino.smartsky.ui.fragments.map

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.arellomobile.mvp.MvpDelegate
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseRouter
import com.norvino.smartsky.engine.mapbox.base.BaseMapLayerController
import com.norvino.smartsky.models.map.MapStyle

abstract class MapBaseFragment : Fragment(), MapView, BaseRouter {

    @JvmField
    @BindView(R.id.mapView)
    var mapView: com.mapbox.mapboxsdk.maps.MapView? = null

    /**
     * Supplied by subclasses; each controller gets onMapStart on the first style load, onMapReload
     * on later loads and onMapStop when the view is destroyed.
     */
    protected abstract val layerControllers: List<BaseMapLayerController>

    /**
     * Stays 0 until setMapStyle is called and is only read when a style finishes loading, so it
     * must be set before then for controllers to get the right value.
     */
    @MapStyle
    private var style: Int = 0

    private var unbinder: Unbinder? = null

    protected var mapboxMap: MapboxMap? = null

    /**
     * Becomes true after the first finished style load; it makes later loads call onMapReload
     * instead of onMapReady and lets onMapDestroy stop the controllers.
     */
    protected var isMapStyleFirstLoaded = false

    /**
     * True while the map has a usable style; false between a style starting to load and finishing,
     * and after destruction.
     */
    protected var isMapEngineStarted = false

    protected val mvpDelegate: MvpDelegate<Fragment> by lazy {
        return@lazy MvpDelegate(this)
    }

    /**
     * Set only when onSaveInstanceState saved the map state; cleared in onStart and onResume, and
     * used by onDestroyView and onDestroy.
     */
    private var mIsStateSaved = false

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment instance, with its delegate and flags, survives configuration changes.
        retainInstance = true
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.fragment_map, container, false)

        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, layout)

        // Runs after binding, so subclasses can already use mapView.
        setupView(layout)

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The MapView needs the host lifecycle forwarded to it, starting with onCreate, before the
        // map is requested.
        mapView?.onCreate(savedInstanceState)
        mapView?.getMapAsync { map ->
            mapboxMap = map

            onMapCreated(map)

            // A new style beginning to load detaches presenters until onDidFinishLoadingStyle
            // restarts them.
            mapView?.addOnWillStartLoadingMapListener { onMapStop() }
            mapView?.addOnDidFinishLoadingStyleListener {
                // The first finished load calls onMapReady; every later one, for example after a
                // style change, calls onMapReload with the stored style.
                if (isMapStyleFirstLoaded) {
                    onMapReload(style)
                } else {
                    onMapReady(style)
                }
            }
        }
    }

    protected abstract fun setupView(view: View)

    /**
     * Only stores the value; it takes effect at the next finished style load.
     */
    override fun setMapStyle(@MapStyle style: Int) {
        this.style = style
    }

    /**
     * Presenters are attached as soon as the map object exists, before any style has loaded.
     */
    protected open fun onMapCreated(mapboxMap: MapboxMap) {
        isMapEngineStarted = true

        mvpDelegate.onAttach()
    }

    protected open fun onMapReady(@MapStyle style: Int) {
        layerControllers.forEach { it.onMapStart(style) }

        isMapStyleFirstLoaded = true
        isMapEngineStarted = true

        mvpDelegate.onAttach()
    }

    protected open fun onMapStop() {
        isMapEngineStarted = false

        mvpDelegate.onDetach()
    }

    protected fun onMapReload(@MapStyle style: Int) {
        layerControllers.forEach { it.onMapReload(style) }

        isMapEngineStarted = true

        mvpDelegate.onAttach()
    }

    /**
     * Controllers are stopped only if onMapReady started them at least once.
     */
    protected fun onMapDestroy() {
        if (isMapStyleFirstLoaded) {
            layerControllers.forEach { it.onMapStop() }
        }

        isMapEngineStarted = false
        isMapStyleFirstLoaded = false
    }

    override fun onStart() {
        super.onStart()

        mIsStateSaved = false

        // onStop detached presenters, so they are reattached here, but only while a style is
        // usable.
        if (isMapEngineStarted) {
            mvpDelegate.onAttach()
        }
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()

        mIsStateSaved = false

        if (isMapEngineStarted) {
            mvpDelegate.onAttach()
        }
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()

        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()

        mapView?.onStop()

        mvpDelegate.onDetach()
    }

    /**
     * Presenters are detached before the map state is saved. If the map view is gone, the method
     * returns early with mIsStateSaved still false, and onDestroyView then saves the camera
     * itself.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        mvpDelegate.onSaveInstanceState(outState)
        mvpDelegate.onDetach()

        val mapView = this.mapView
        if (mapView == null || mapView.isDestroyed) {
            return
        }

        saveLastMapPosition()

        mapView.onSaveInstanceState(outState)

        mIsStateSaved = true
    }

    /**
     * Does nothing before the map is ready; otherwise commit synchronously writes latitude,
     * longitude, bearing and zoom as floats to the "last_location" preferences.
     */
    private fun saveLastMapPosition() {
        val cameraPosition = mapboxMap?.cameraPosition
        if (cameraPosition == null) {
            return
        }

        context.getSharedPreferences("last_location", Context.MODE_PRIVATE).edit()
            .putFloat("latitude", cameraPosition.target.latitude.toFloat())
            .putFloat("longitude", cameraPosition.target.longitude.toFloat())
            .putFloat("bearing", cameraPosition.bearing.toFloat())
            .putFloat("zoom", cameraPosition.zoom.toFloat())
            .commit()
    }

    override fun onLowMemory() {
        super.onLowMemory()

        val mapView = this.mapView
        if (mapView == null || mapView.isDestroyed) {
            return
        }

        mapView.onLowMemory()
    }

    /**
     * Order: the app map component is cleared, the camera is saved unless onSaveInstanceState
     * already did it, controllers are stopped, presenters are detached and their views destroyed,
     * then the map view is destroyed and views are unbound last.
     */
    override fun onDestroyView() {
        SmartSkyApp.clearMapComponent()

        if (!mIsStateSaved) {
            saveLastMapPosition()
        }

        onMapDestroy()
        isMapEngineStarted = false

        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()

        super.onDestroyView()

        mapView?.onDestroy()
        unbinder?.unbind()
    }

    override fun onDestroy() {
        super.onDestroy()

        // A finishing activity always destroys the presenters.
        if (requireActivity().isFinishing) {
            mvpDelegate.onDestroy()
            return
        }

        // A destroy after a state save keeps the presenters for re-creation; the flag is reset so
        // it is used only once.
        if (mIsStateSaved) {
            mIsStateSaved = false
            return
        }

        // Presenters are destroyed only when this fragment or one of its parents is being removed
        var anyParentIsRemoving = false

        var parent = parentFragment
        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving
            parent = parent.parentFragment
        }

        if (isRemoving || anyParentIsRemoving) {
            mvpDelegate.onDestroy()
        }
    }

    /**
     * Returns a non-null context or throws when detached; showToast and saveLastMapPosition rely
     * on this.
     */
    override fun getContext(): Context {
        return super.getContext()
            ?: throw IllegalStateException("Fragment $this not attached to a context.")
    }

    /**
     * No-op defaults for the view callbacks; subclasses may override them.
     */
    override fun setContentVisibility(isVisible: Boolean) {}

    override fun setProgressVisibility(isVisible: Boolean) {}

    override fun setProgressStatus(status: String) {}

    override fun showToast(@StringRes res: Int) {
        val message = resources.getString(res)
        showToast(message)
    }

    override fun showToast(string: String) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    override fun handleBackPress(): Boolean = false
}

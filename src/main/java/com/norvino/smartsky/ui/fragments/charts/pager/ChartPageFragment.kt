/*
 * Shows one chart image in a zoomable SubsamplingScaleImageView, loaded either straight from its
 * file path or, in negative mode, as a grey-then-inverted bitmap built on an IO thread. The host
 * has to call the setters before the view is set up, because setupView reads path, state and
 * negative mode only once. Scale and centre changes are cached in imageState and reported with the
 * path to the ImageStateListener, and the state is reported once more in onStop, so the host can
 * later restore the same view through setImageState. Rotation requests arrive through
 * ChartsPagerFragment.RotationListener.
 */
package com.norvino.smartsky.ui.fragments.charts.pager

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import butterknife.BindView

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseFragment

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ChartPageFragment : BaseFragment(), ChartsPagerFragment.RotationListener {
    private var stateListener: ImageStateListener? = null

    @BindView(R.id.imageView)
    lateinit var imageView: SubsamplingScaleImageView

    @BindView(R.id.imageLoadingProgress)
    @JvmField
    var progressBar: ProgressBar? = null

    private var path: String? = null
    /**
     * Last known scale, centre and orientation; passed to setImage so a reload restores the view.
     */
    private var imageState: ImageViewState? = null
    /**
     * Read only in setupView, so changing it afterwards has no effect until the view is rebuilt.
     */
    private var negativeModeOn = false
    /**
     * Background negative conversion, disposed in onDestroyView so its result never reaches a
     * destroyed view.
     */
    private var disposable: Disposable? = null
    /**
     * The filters are built once per fragment and reused for each conversion.
     */
    private val colorMatrixGrey = ColorMatrix(GREY)
    private val colorFilterGrey = ColorMatrixColorFilter(colorMatrixGrey)
    private val colorMatrixNegative = ColorMatrix(NEGATIVE)
    private val colorFilterNegative = ColorMatrixColorFilter(colorMatrixNegative)



    /**
     * Receives the image path with every new state so the host can keep saved states per image.
     */
    interface ImageStateListener {
        fun stateChanged(path: String, state: ImageViewState)
    }

    /**
     * Read from the view on demand, so it reflects the current zoom and pan rather than the cached
     * imageState.
     */
    private val imageViewState: ImageViewState?
        get() = imageView.state

    override fun fragmentLayout() : Int {
        return R.layout.fragment_scheme_page
    }

    fun setImagePath(path: String) {
        this.path = path
    }

    fun setImageState(imageState: ImageViewState) {
        this.imageState = imageState
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {

        // Outside negative mode the bar is hidden at once; in negative mode it stays visible until
        // onReady, covering the background conversion.
        if (!negativeModeOn) {
            progressBar?.visibility = View.GONE
        }

        // Without a path, nothing is loaded and no listeners are installed.
        if (path != null) {
            imageView.setOnStateChangedListener(object : SubsamplingScaleImageView.OnStateChangedListener {
                override fun onScaleChanged(scale: Float, origin: Int) {
                    if (stateListener != null) {
                        // Cached so later setImage calls restore the latest zoom and pan.
                        imageState = imageViewState
                        stateListener!!.stateChanged(path!!, imageViewState!!)
                    }
                }

                override fun onCenterChanged(pointF: PointF, origin: Int) {
                    if (stateListener != null) {
                        imageState = imageViewState
                        stateListener!!.stateChanged(path!!, imageViewState!!)
                    }
                }
            })
            imageView.setOnImageEventListener(object : SubsamplingScaleImageView.DefaultOnImageEventListener() {
                override fun onReady() {
                    progressBar?.visibility = View.GONE
                }
            })

            // Decoding and repainting the whole bitmap runs on an IO thread, and only setImage
            // comes back to the main thread.
            if (negativeModeOn) {
                disposable = Flowable.just(path!!)
                        .map { redrawNegative(it) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { bitmap ->
                            if (bitmap is Bitmap) {
                                // Reached only for real bitmaps; the Void.TYPE returned for a
                                // failed decode leaves the view without an image.
                                imageView.setImage(ImageSource.bitmap(bitmap), imageState)
                            }
                        }
            } else {
                imageView.setImage(ImageSource.uri(path!!), imageState)
            }
        }
    }

    // Returns the greyscale-negative bitmap, or Void.TYPE when the file can't be decoded.
    private fun redrawNegative(path: String): Any {
        // A non-null marker is returned because RxJava 2 does not let map emit null.
        val bitmap = BitmapFactory.decodeFile(path) ?: return Void.TYPE
        // RGB_565 output has no alpha channel and uses 2 bytes per pixel.
        val outputBitmap = Bitmap.createBitmap(bitmap.width,
                bitmap.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(outputBitmap)
        val paint = Paint()
        paint.colorFilter = colorFilterGrey
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        // The second pass draws the grey result onto itself through the negative filter, so a grey
        // level of 200 becomes 55.
        paint.colorFilter = colorFilterNegative
        canvas.drawBitmap(outputBitmap, 0f, 0f, paint)

        return outputBitmap
    }


    override fun onStop() {
        if (path != null) {
            val imageViewState = imageViewState
            // Reports the final state before stopping, since the scale and centre listeners fire
            // only on changes.
            if (imageViewState != null && stateListener != null) {
                stateListener!!.stateChanged(path!!, imageViewState)
            }
        }
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancels a conversion still running so its subscriber does not call setImage after the
        // view is gone.
        disposable?.dispose()
    }

    override fun rotate(angle: Int) {
        // Rotation requests are ignored until the image is ready.
        if (!imageView.isReady) {
            return
        }
        val center = imageView.center
        if (center != null) {
            // Adding 360 keeps the sum non-negative for angles down to -360: orientation 0 with
            // angle -90 gives 270, and 270 with 90 gives 720 % 360 = 0.
            imageView.orientation = (imageView.orientation + 360 + angle) % 360
            // Only cached here; this method does not call the state listener.
            imageState = ImageViewState(imageView.scale, center, imageView.orientation)
        }
    }

    fun setStateListener(stateListener: ImageStateListener) {
        this.stateListener = stateListener
    }

    fun setNegativeModeOn(negativeModeOn: Boolean) {
        this.negativeModeOn = negativeModeOn
    }

    companion object {

        /**
         * Red, green and blue each become the same weighted sum of the input channels, and alpha
         * is kept; the weights add up to 1, so white stays at 255.
         */
        private val GREY = floatArrayOf(
                0.3f, 0.59f, 0.11f, 0f, 0f,
                0.3f, 0.59f, 0.11f, 0f, 0f,
                0.3f, 0.59f, 0.11f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f)

        /**
         * Each colour channel becomes 255 minus its input, so 0 turns into 255, and alpha is kept.
         */
        private val NEGATIVE = floatArrayOf(
                -1.0f, 0f, 0f, 0f, 255.0f,
                0f, -1.0f, 0f, 0f, 255.0f,
                0f, 0f, -1.0f, 0f, 255.0f,
                0f, 0f, 0f, 1f, 0f)
    }
}

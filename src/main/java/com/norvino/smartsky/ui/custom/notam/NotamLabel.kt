/*
 * Shows the NOTAM label: a text line whose wording and color reflect how fresh the data is, plus a
 * progress bar and a refresh button inside a container that collapses when both are hidden. The
 * presenter drives it through the NotamLabelView methods, and a click on the label asks the
 * presenter for an update. The host must call init with its own MvpDelegate before the label is
 * clicked or detached, since that call creates the delegate whose onCreate binds the presenter.
 * Progress can be set instantly or animated, and only one animator runs at a time.
 */
package com.norvino.smartsky.ui.custom.notam

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import butterknife.ButterKnife
import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.utils.animation.SimpleAnimatorListener

class NotamLabel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NotamLabelView {


    /**
     * Created in init; onDetachedFromWindow uses it, so detaching before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mvpDelegate: MvpDelegate<NotamLabel>

    private var parentDelegate: MvpDelegate<*>? = null

    @InjectPresenter
    lateinit var presenter: NotamLabelPresenter

    @BindView(R.id.notamTextView) lateinit var notamTextView: TextView
    @BindView(R.id.container) lateinit var container: ViewGroup
    @BindView(R.id.progressBar) lateinit var progressBar: ProgressBar
    @BindView(R.id.refreshButton) lateinit var refreshButton: ImageButton
    private val notamStr: String

    /**
     * The animator currently driving the bar, kept so that a newer animation or a detach can
     * cancel it.
     */
    private var progressAnimator: ObjectAnimator? = null

    init {
        FrameLayout.inflate(context, R.layout.layout_notam_label, this)
        ButterKnife.bind(this)

        this.setOnClickListener {
            presenter.updateNotams()
        }
        // Read once after inflation; every state method builds its text from it.
        notamStr = this.resources.getString(R.string.notam)
    }


    override fun setAlertState() {
        notamTextView.text = notamStr
        notamTextView.setTextColor(notamTextView.resources.getColor(R.color.text_color_alert))
    }

    /**
     * Warning and actual states differ only in text color; the text is the NOTAM string, a space
     * and the time, such as "<notam> 14:05".
     */
    override fun setWarningState(lastUpdateTime: String) {
        notamTextView.text = "$notamStr $lastUpdateTime"
        notamTextView.setTextColor(notamTextView.resources.getColor(R.color.text_color_warning))
    }

    override fun setActualState(lastUpdateTime: String) {
        notamTextView.text = "$notamStr $lastUpdateTime"
        notamTextView.setTextColor(notamTextView.resources.getColor(R.color.textColorPrimary))
    }

    /**
     * Jumps straight to the value and drops any time suffix from the text.
     */
    override fun updateProgress(progress: Int) {
        notamTextView.text = notamStr
        progressBar.progress = progress
    }


    override fun updateProgressAnimated(progress: Int, onAnimationEnd: (() -> Unit)?) {
        notamTextView.text = notamStr
        // Cancelling the previous animator also fires its end listener, so a pending completion
        // callback runs early rather than being lost.
        progressAnimator?.cancel()
        // Animates from wherever the bar is now, for example from 40 to 100 over 2000 ms at a
        // constant rate.
        val animator = ObjectAnimator.ofInt(
            progressBar,
            "progress",
            progressBar.progress,
            progress
        )
        animator.duration = 2000
        animator.interpolator = LinearInterpolator()
        // The listener is added only when a callback is given; progress ticks from the presenter
        // pass null.
        onAnimationEnd?.run {
            animator.addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    this@run.invoke()
                }
            })
        }
        animator.start()
        progressAnimator = animator
    }

    override fun setProgressVisible(visible: Boolean) {
        // INVISIBLE keeps the view's space inside the container; only the container itself is
        // collapsed.
        progressBar.visibility = if (visible) VISIBLE else INVISIBLE
        setContainerVisibility()
    }

    override fun setRefreshButtonVisible(visible: Boolean) {
        refreshButton.visibility = if (visible) VISIBLE else INVISIBLE
        setContainerVisibility()
    }

    private fun setContainerVisibility() {
        // Collapses the container only when neither the bar nor the button is VISIBLE, as after an
        // update that ends with a fresh file.
        val visibility =
            if (!progressBar.isVisible() && !refreshButton.isVisible()) GONE else VISIBLE
        if (container.visibility != visibility) {
            container.visibility = visibility
        }
    }

    override fun showErrorMessage() {
        Toast.makeText(
            context,
            resources.getString(R.string.notam_loading_error_message),
            Toast.LENGTH_LONG
        )
            .show()
    }

    fun init(parentDelegate: MvpDelegate<*>) {
        this.parentDelegate = parentDelegate
        mvpDelegate = MvpDelegate(this)
        // The view's id, as a string, keys this delegate under the parent, so sibling labels need
        // distinct ids.
        mvpDelegate.setParentDelegate(parentDelegate, this.id.toString())
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling ends the animation at once and runs any completion callback attached to it,
        // before the delegate saves state and detaches.
        progressAnimator?.cancel()
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
    }

}

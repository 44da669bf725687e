/*
 * Base for MVP dialog fragments: arguments are unpacked in onCreate, an optional layout is
 * inflated and ButterKnife-bound in onCreateView and released in onDestroyView, and setupView and
 * then setupDialog run afterwards. Back handling runs in two directions: handleBackPress drills
 * down the child fragment stack to consume a press, while onBackPressed pushes one up to the
 * dialog, a BaseRouter parent or the activity. onCreateAnimation can switch transitions off or
 * hold a child still while its parent leaves.
 */
package com.norvino.smartsky.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.norvino.smartsky.extensions.android.getLastFragmentInStack
import com.norvino.smartsky.utils.animation.SimpleAnimationListener

abstract class BaseDialogFragment : MvpAppCompatDialogFragment(), BaseView, BaseRouter {

    /**
     * When false, onCreateAnimation returns a zero-length animation for every transition of this
     * fragment.
     */
    var enableTransitionAnimation = true
    private var unbinder: Unbinder? = null

    @LayoutRes
    protected abstract fun fragmentLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance survives configuration changes, so onCreate and the argument
        // unpacking below run once per instance rather than once per rotation.
        retainInstance = true

        // Arguments are unpacked before any view exists; when there are none, only a subclass that
        // overrides isArgumentsRequired to true fails here.
        if (arguments != null) {
            init(arguments!!)
        } else if (isArgumentsRequired) {
            throw IllegalStateException("Arguments is required for " + javaClass.simpleName)
        }
    }

    /**
     * Non-null override: reading context while detached throws instead of returning null, so
     * callers such as showToast need no null checks.
     */
    override fun getContext(): Context {
        val context = super.getContext()
        if (context == null) throw IllegalStateException("Fragment $this not attached to a context.")

        return context
    }

    protected open fun init(arguments: Bundle) {}

    protected open val isArgumentsRequired: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A zero layout returns null without binding, so unbinder stays null and onDestroyView has
        // nothing to unbind.
        if (fragmentLayout() == 0) return null

        val view = inflater.inflate(fragmentLayout(), container, false)

        unbinder = ButterKnife.bind(this, view)

        return view
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView(view, savedInstanceState)
    }

    protected open fun setupView(view: View, savedInstanceState: Bundle?) {}

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog, and again on every later start; without a
        // dialog, setupDialog is skipped.
        dialog?.let(this::setupDialog)
    }

    protected open fun setupDialog(dialog: Dialog) {}

    override fun showToast(res: Int) {
        val msg = resources.getString(res)
        showToast(msg)
    }

    override fun showToast(string: String) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
    }

    /**
     * Forwards a press upward: the dialog's own back handling first (normally a cancel), else a
     * BaseRouter parent, else the host activity; with none of these nothing happens.
     */
    override fun onBackPressed() {
        val dialog = dialog
        val parentFragment = parentFragment

        if (dialog != null) {
            dialog.onBackPressed()
        } else if (parentFragment is BaseRouter) {
            (parentFragment as BaseRouter).onBackPressed()
        } else if (activity != null) {
            activity!!.onBackPressed()
        }
    }

    override fun handleBackPress(): Boolean {
        // With an empty child stack the press is not consumed, so the caller falls back to its own
        // handling.
        if (childFragmentManager.backStackEntryCount == 0) return false

        val fragment = childFragmentManager.getLastFragmentInStack()
        // The top child gets the first chance to consume the press, for example by popping its own
        // nested stack, before this level pops.
        val isHandled = fragment is BaseRouter && fragment.handleBackPress()
        if (isHandled) return true

        // Otherwise one child entry is popped (asynchronously) and the press counts as handled.
        childFragmentManager.popBackStack()

        return true
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        super.onDestroyView()
    }

    /**
     * Decision order: disabled transitions win over everything, then the case of a parent being
     * removed, then a custom nextAnim resource; a null result leaves the transition to the
     * framework.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (!enableTransitionAnimation) {
            // A zero-length animation switches the transition off
            val emptyAnimation = object : Animation() {}
            emptyAnimation.duration = 0
            return emptyAnimation
        }
        val parentFragment = parentFragment
        return if (!enter && parentFragment != null && parentFragment.isRemoving) {
            // A child fragment whose parent is being removed stays in place
            // for as long as the parent's exit animation runs.
            val doNothingAnim = AlphaAnimation(1f, 1f)
            // Example: if the parent's exit animation lasts 300 ms, the child is held at full
            // alpha for 300 ms; if it can't be read, for 400 ms.
            doNothingAnim.duration = getNextAnimationDuration(parentFragment)
            doNothingAnim
        } else if (nextAnim != 0) {
            val nextAnimation = AnimationUtils.loadAnimation(activity, nextAnim)
            if (nextAnimation != null) {
                if (view != null) {
                    view!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)

                    nextAnimation.setAnimationListener(object : SimpleAnimationListener() {
                        override fun onAnimationEnd(animation: Animation) {
                            view?.setLayerType(View.LAYER_TYPE_NONE, null)
                        }
                    })
                }
            }
            null
        } else null
    }

    /**
     * Reads the parent's pending animation by reflection with access forced on; any exception,
     * such as a missing method, denied access or an unknown resource, leaves the default in place.
     */
    private fun getNextAnimationDuration(fragment: Fragment): Long {
        var duration = DEFAULT_CHILD_ANIMATION_DURATION
        try {
            // Attempt to get the resource ID of the next animation that
            // will be applied to the given fragment.
            val nextAnimMethod = Fragment::class.java.getDeclaredMethod("getNextAnim")
            nextAnimMethod.isAccessible = true
            val nextAnimResource = nextAnimMethod.invoke(fragment)
            // A zero id means no animation is pending, and a non-Int result is ignored; both keep
            // the default.
            if (nextAnimResource is Int && nextAnimResource != 0) {
                val nextAnim = AnimationUtils.loadAnimation(fragment.activity, nextAnimResource)

                // ...and if it can be loaded, use that animation's duration
                if (nextAnim != null) duration = nextAnim.duration
            }
        } catch (ex: Exception) {
        }

        // Otherwise the default animation duration is returned.
        return duration
    }

    override fun setProgressVisibility(isVisible: Boolean) {}

    override fun setProgressStatus(status: String) {}

    override fun setContentVisibility(isVisible: Boolean) {}

    companion object {
        /**
         * Fallback hold time in milliseconds, used when the parent's exit animation can't be read.
         */
        private const val DEFAULT_CHILD_ANIMATION_DURATION = 400L
    }

}

/*
 * Base for MVP fragments with the same layout binding, back routing and transition rules as the
 * dialog base, but without a dialog. A layout is mandatory: onCreateView throws on a zero id,
 * binds ButterKnife to the inflated view, and onDestroyView unbinds it. Arguments are unpacked in
 * onViewCreated just before setupView, so init runs again each time the view is recreated, while
 * the retained instance itself outlives configuration changes.
 */
package com.norvino.smartsky.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import com.arellomobile.mvp.MvpAppCompatFragment
import com.norvino.smartsky.extensions.android.getLastFragmentInStack

abstract class BaseFragment : MvpAppCompatFragment(), BaseView, BaseRouter {

    /**
     * When this is off, every transition of this fragment becomes a zero-length animation.
     */
    var enableTransitionAnimation = true
    private var unbinder: Unbinder? = null

    @LayoutRes
    protected abstract fun fragmentLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    /**
     * Throws when detached instead of returning null, so showToast after detachment fails loudly.
     */
    override fun getContext(): Context {
        val context = super.getContext()
        if (context == null) throw IllegalStateException("Fragment $this not attached to a context.")

        return context
    }

    protected open fun init(args: Bundle) {}

    protected val isArgumentsRequired: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Unlike the dialog base, a missing layout is an error here rather than a fragment without
        // a view.
        if (fragmentLayout() == 0) throw IllegalArgumentException("You should provide valid fragment layout resource")

        val view = inflater.inflate(fragmentLayout(), container, false)

        unbinder = ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments

        // Runs after binding, so init can already use bound views; it repeats on every view
        // recreation, for example when the fragment returns from the back stack.
        if (args != null) {
            init(args)
        } else if (this.isArgumentsRequired) {
            throw IllegalStateException("Arguments is required for" + javaClass.simpleName)
        }

        setupView(view, savedInstanceState)
    }

    protected open fun setupView(view: View, savedInstanceState: Bundle?) {}

    override fun showToast(res: Int) {
        val msg = resources.getString(res)
        showToast(msg)
    }

    override fun showToast(string: String) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
    }

    /**
     * Passes the press up to a BaseRouter parent, else to the activity; a detached fragment with
     * no router parent does nothing.
     */
    override fun onBackPressed() {
        val parentFragment = parentFragment

        when {
            parentFragment is BaseRouter -> parentFragment.onBackPressed()
            activity != null -> activity!!.onBackPressed()
        }
    }

    override fun handleBackPress(): Boolean {
        // Example: with two child entries and a top child that declines, one entry is popped and
        // the result is true; with zero entries the result is false and nothing is popped.
        if (childFragmentManager.backStackEntryCount == 0) return false

        val fragment = childFragmentManager.getLastFragmentInStack()

        val isHandled = fragment is BaseRouter && fragment.handleBackPress()
        if (isHandled) return true

        childFragmentManager.popBackStack()

        return true
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        super.onDestroyView()
    }

    /**
     * Disabling wins first; otherwise only the case of a parent being removed gets an animation,
     * and null lets the framework apply the nextAnim it passed in.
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
            // Held for the parent's exit duration, or for 400 ms when that can't be read.
            doNothingAnim.duration = getNextAnimationDuration(parentFragment)
            doNothingAnim
        } else null
    }

    /**
     * Same reflective lookup as the dialog base: any exception, zero id or unloadable animation
     * leaves the 400 ms default.
     */
    private fun getNextAnimationDuration(fragment: Fragment): Long {
        var duration = DEFAULT_CHILD_ANIMATION_DURATION
        try {
            // Attempt to get the resource ID of the next animation that
            // will be applied to the given fragment.
            val nextAnimMethod = Fragment::class.java.getDeclaredMethod("getNextAnim")
            nextAnimMethod.isAccessible = true
            val nextAnimResource = nextAnimMethod.invoke(fragment)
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
        private const val DEFAULT_CHILD_ANIMATION_DURATION = 400L
    }

}

/*
 * Base for MVP activities: inflates the layout a subclass names, binds ButterKnife views to it and
 * then hands off to setupView. Back presses go first to the top fragment of the support stack when
 * it is a BaseRouter, and reach the default activity behaviour only when that fragment declines.
 * The ButterKnife binding is held from onCreate until onDestroy, and the progress and content
 * hooks of BaseView do nothing here.
 */
package com.norvino.smartsky.base

import android.os.Bundle
import android.widget.Toast
import androidx.annotation.LayoutRes
import butterknife.ButterKnife
import butterknife.Unbinder
import com.arellomobile.mvp.MvpAppCompatActivity
import com.norvino.smartsky.extensions.android.getLastFragmentInStack

abstract class BaseActivity : MvpAppCompatActivity(), BaseView, BaseRouter {

    private var unbinder: Unbinder? = null

    @LayoutRes
    protected abstract fun activityLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A zero resource id is rejected before setContentView, so a subclass that forgets its
        // layout fails at once.
        if (activityLayout() == 0) throw IllegalArgumentException("You should provide valid activity layout resource")

        setContentView(activityLayout())

        unbinder = ButterKnife.bind(this)
        setupView(savedInstanceState)
    }

    protected open fun setupView(savedInstanceState: Bundle?) {}

    override fun onBackPressed() {
        val fragment = supportFragmentManager.getLastFragmentInStack()
        // The short-circuit calls handleBackPress only on a BaseRouter; anything else, including
        // null, counts as unhandled.
        val isHandled = fragment is BaseRouter && fragment.handleBackPress()

        if (isHandled) return

        super.onBackPressed()
    }

    /**
     * The activity consumes no presses itself, so a caller asking it always gets false.
     */
    override fun handleBackPress() = false

    override fun onDestroy() {
        super.onDestroy()

        unbinder?.unbind()
    }

    override fun showToast(res: Int) {
        val msg = resources.getString(res)
        showToast(msg)
    }

    override fun showToast(string: String) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
    }

    override fun setProgressVisibility(isVisible: Boolean) {}
    override fun setProgressStatus(status: String) {}
    override fun setContentVisibility(isVisible: Boolean) {}
}

// Stands in for Moxy 1.x com.arellomobile.mvp.MvpAppCompatFragment; the lifecycle is moxy-androidx's moxy.MvpAppCompatFragment.
package com.arellomobile.mvp;

/**
 * A Fragment whose lifecycle drives the view's MvpDelegate: presenters are bound in onCreate, the
 * fragment attaches in onStart/onResume, detaches in onSaveInstanceState/onStop/onDestroyView, and
 * its presenters are destroyed when it (or a parent) is removed or its activity finishes.
 */
public class MvpAppCompatFragment extends moxy.MvpAppCompatFragment {

    private MvpDelegate<? extends MvpAppCompatFragment> mvpDelegate;

    /**
     * The delegate that moxy's lifecycle calls drive; it finds this view's presenter fields.
     */
    @Override
    public MvpDelegate<? extends MvpAppCompatFragment> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegate<>(this);
        }
        return mvpDelegate;
    }
}

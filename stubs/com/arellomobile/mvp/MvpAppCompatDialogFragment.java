// Stands in for Moxy 1.x com.arellomobile.mvp.MvpAppCompatDialogFragment; the lifecycle is moxy-androidx's moxy.MvpAppCompatDialogFragment.
package com.arellomobile.mvp;

/**
 * An AppCompatDialogFragment whose lifecycle drives the view's MvpDelegate, as
 * MvpAppCompatFragment does.
 */
public class MvpAppCompatDialogFragment extends moxy.MvpAppCompatDialogFragment {

    private MvpDelegate<? extends MvpAppCompatDialogFragment> mvpDelegate;

    /**
     * The delegate that moxy's lifecycle calls drive; it finds this view's presenter fields.
     */
    @Override
    public MvpDelegate<? extends MvpAppCompatDialogFragment> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegate<>(this);
        }
        return mvpDelegate;
    }
}

// Stands in for Moxy 1.x com.arellomobile.mvp.MvpAppCompatActivity; the lifecycle is moxy-androidx's moxy.MvpAppCompatActivity.
package com.arellomobile.mvp;

/**
 * An AppCompatActivity whose lifecycle drives the view's MvpDelegate: presenters are bound in
 * onCreate, the activity attaches in onStart/onResume and detaches in onSaveInstanceState/onStop,
 * and its presenters are destroyed when it finishes.
 */
public class MvpAppCompatActivity extends moxy.MvpAppCompatActivity {

    private MvpDelegate<? extends MvpAppCompatActivity> mvpDelegate;

    /**
     * The delegate that moxy's lifecycle calls drive; it finds this view's presenter fields.
     */
    @Override
    public MvpDelegate<? extends MvpAppCompatActivity> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegate<>(this);
        }
        return mvpDelegate;
    }
}

/*
 * Lets the Moxy MVP framework supply this fragment's presenter. Its single field entry names the
 * "presenter" property with no tag, creates a new MainSettingsPresenter on request, and assigns
 * the instance the framework hands back to the fragment.
 */
package com.norvino.smartsky.ui.fragments.map.settings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `MainSettingsFragment$$PresentersBinder` : PresenterBinder<MainSettingsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<MainSettingsFragment>> {
        val result = ArrayList<PresenterField<MainSettingsFragment>>(1)
        result.add(presenterBinder())
        return result
    }

    inner class presenterBinder : PresenterField<MainSettingsFragment>(
        "presenter",
        null,
        MainSettingsPresenter::class.java
    ) {
        override fun bind(
            target: MainSettingsFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if the framework passes a presenter of any other
            // type.
            target.presenter = presenter as MainSettingsPresenter
        }

        override fun providePresenter(delegated: MainSettingsFragment): MvpPresenter<*> =
            MainSettingsPresenter()
    }
}

/*
 * Tells Moxy how to create the presenter for NightModeSettingFragment and put it into the
 * fragment's presenter field. The single field entry carries the field name "presenter", a null
 * tag and the presenter class. providePresenter builds a plain NightModePresenter, and bind casts
 * it back into the fragment.
 */
package com.norvino.smartsky.ui.fragments.map.settings.nightmode

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `NightModeSettingFragment$$PresentersBinder` : PresenterBinder<NightModeSettingFragment>() {

    inner class presenterBinder : PresenterField<NightModeSettingFragment>("presenter", null, NightModePresenter::class.java) {
        public override fun bind(target: NightModeSettingFragment?, presenter: MvpPresenter<*>) {
            // The !! throws if Moxy hands over a null target.
            target!!.presenter = presenter as NightModePresenter
        }

        public override fun providePresenter(delegated: NightModeSettingFragment?): MvpPresenter<*> {
            return NightModePresenter()
        }
    }

    public override fun getPresenterFields(): List<PresenterField<NightModeSettingFragment>> {
        val presenterFields: ArrayList<PresenterField<NightModeSettingFragment>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields;
    }
}

/*
 * Connects SunriseCalendarFragment to its presenter for the Moxy MVP library. getPresenterFields
 * returns one field entry. That entry creates a new SunriseCalendarPresenter when one is needed
 * and assigns the supplied presenter to the fragment's presenter property.
 */
package com.norvino.smartsky.ui.fragments.map.info.calendar

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SunriseCalendarFragment$$PresentersBinder` : PresenterBinder<SunriseCalendarFragment>() {
    public override fun getPresenterFields(): MutableList<PresenterField<SunriseCalendarFragment>> {
        val list = mutableListOf<PresenterField<SunriseCalendarFragment>>()
        list.add(presenterBinder())

        return list
    }

    inner class presenterBinder : PresenterField<SunriseCalendarFragment>("presenter", null,
            SunriseCalendarPresenter::class.java) {

        public override fun bind(partView: SunriseCalendarFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library supplies a presenter of another class.
            partView.presenter = presenter as SunriseCalendarPresenter
        }

        public override fun providePresenter(partView: SunriseCalendarFragment): MvpPresenter<*> {
            return SunriseCalendarPresenter()
        }
    }
}

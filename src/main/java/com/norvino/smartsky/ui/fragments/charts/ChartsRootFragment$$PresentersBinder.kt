/*
 * Tells the MVP library how to reach ChartsRootFragment's presenter. A single field descriptor
 * takes the instance from the fragment's providePresenter and writes it back into the fragment's
 * presenter property.
 */
package com.norvino.smartsky.ui.fragments.charts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ChartsRootFragment$$PresentersBinder` : PresenterBinder<ChartsRootFragment>() {

    inner class presenterBinder :
        PresenterField<ChartsRootFragment>("presenter", null, ChartsRootPresenter::class.java) {
        override fun bind(target: ChartsRootFragment?, presenter: MvpPresenter<*>?) {
            // Both the target and the presenter must be non-null, and the presenter must be a
            // ChartsRootPresenter, or this line throws.
            target!!.presenter = presenter as ChartsRootPresenter
        }

        override fun providePresenter(delegated: ChartsRootFragment?): MvpPresenter<*>? {
            return delegated!!.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<ChartsRootFragment>> {
        val arrayList = ArrayList<PresenterField<ChartsRootFragment>>(1)
        arrayList.add(presenterBinder())
        return arrayList
    }

}

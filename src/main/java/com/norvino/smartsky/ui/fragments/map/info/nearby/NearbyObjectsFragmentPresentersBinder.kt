/*
 * Connects NearbyObjectsFragment's presenter property to Moxy. getPresenterFields reports one
 * field, whose binder gets the instance from the fragment's providePresenter and writes the bound
 * presenter back into fragment.presenter.
 */
package com.norvino.smartsky.ui.fragments.map.info.nearby

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `NearbyObjectsFragment$$PresentersBinder` : PresenterBinder<NearbyObjectsFragment?>() {

    override fun getPresenterFields(): MutableList<PresenterField<NearbyObjectsFragment?>> {
        val presenterFields: MutableList<PresenterField<NearbyObjectsFragment?>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Declares the field under the name "presenter" with no tag. Both methods throw
     * NullPointerException for a null fragment, and bind throws ClassCastException for any other
     * presenter type.
     */
    inner class presenterBinder : PresenterField<NearbyObjectsFragment?>("presenter", null, NearbyObjectsPresenter::class.java) {
        override fun bind(target: NearbyObjectsFragment?, presenter: MvpPresenter<*>?) {
            target!!.presenter = presenter as NearbyObjectsPresenter
        }

        override fun providePresenter(delegated: NearbyObjectsFragment?): MvpPresenter<*> {
            return delegated!!.providePresenter()
        }
    }
}

/*
 * Tells the presenter framework that HelpFragment has one presenter field. providePresenter builds
 * a fresh HelpPresenter with no arguments, and bind casts the supplied presenter to HelpPresenter
 * and stores it in the fragment's presenter property; getPresenterFields returns that single
 * field.
 */
package com.norvino.smartsky.ui.fragments.menu.guide

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `HelpFragment$$PresentersBinder` : PresenterBinder<HelpFragment>() {

    inner class presenterBinder : PresenterField<HelpFragment>("presenter", null, HelpPresenter::class.java) {
        override fun bind(target: HelpFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as HelpPresenter
        }

        override fun providePresenter(delegated: HelpFragment): MvpPresenter<*> =
                HelpPresenter()
    }

    override fun getPresenterFields(): List<PresenterField<HelpFragment>> {
        val fields = ArrayList<PresenterField<HelpFragment>>(1)
        fields.add(presenterBinder())
        return fields
    }
}

/*
 * Tells the MVP library how to fill RouteEditorFragment's single presenter field. It lists one
 * PresenterField named "presenter" with no tag, which gets its instance from the fragment's
 * providePresenter and binds it back by casting to RouteEditorPresenter.
 */
package com.norvino.smartsky.ui.fragments.route.editor

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `RouteEditorFragment$$PresentersBinder` : PresenterBinder<RouteEditorFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RouteEditorFragment>> {
        return mutableListOf<PresenterField<RouteEditorFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder: PresenterField<RouteEditorFragment>(
        "presenter",
        null,
        RouteEditorPresenter::class.java
    ) {
        override fun bind(target: RouteEditorFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as RouteEditorPresenter
        }

        override fun providePresenter(delegated: RouteEditorFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}

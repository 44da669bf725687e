package com.norvino.smartsky.ui.activity.splash

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Binds LoginActivity's single presenter field for Moxy.
 */
class `LoginActivity$$PresentersBinder` : PresenterBinder<LoginActivity>() {

    override fun getPresenterFields(): List<PresenterField<LoginActivity>> {
        return arrayListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<LoginActivity>("presenter", null, LoginPresenter::class.java) {

        override fun bind(target: LoginActivity, presenter: MvpPresenter<*>?) {
            // The cast holds because providePresenter below always creates a LoginPresenter.
            target.presenter = presenter as LoginPresenter
        }

        /**
         * Called only when Moxy has no stored instance for this field; LoginPresenter injects
         * itself, so it takes no arguments.
         */
        override fun providePresenter(delegated: LoginActivity): MvpPresenter<*>? {
            return LoginPresenter()
        }
    }
}

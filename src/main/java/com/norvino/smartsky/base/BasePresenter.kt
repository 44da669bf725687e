/*
 * Base for Moxy presenters that owns two resources for the presenter's lifetime: a
 * CompositeDisposable collecting Rx subscriptions and a Realm instance opened at construction.
 * onDestroy clears the subscriptions and closes the Realm before the superclass runs.
 */
package com.norvino.smartsky.base

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.realm.Realm

abstract class BasePresenter<View : MvpView> : MvpPresenter<View>() {

    protected val compositeDisposable = CompositeDisposable()
    /**
     * Realm instances are bound to their thread, so this presenter must be built and destroyed on
     * the same thread.
     */
    protected val realm: Realm = Realm.getDefaultInstance()

    protected fun Disposable.disposeOnDestroy() = apply { compositeDisposable.add(this) }
    @JvmName("disposeOnDestroyOf")
    protected fun disposeOnDestroy(disposable: Disposable) = disposable.disposeOnDestroy()

    protected fun unsubscribeOnDestroy(subscription: Disposable) {
        compositeDisposable.add(subscription)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        if (!realm.isClosed) realm.close()
        super.onDestroy()
    }

}

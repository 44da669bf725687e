/*
 * Base for Android services that collect Rx subscriptions through disposeOnDestroy and dispose of
 * all of them in onDestroy; clear() leaves the container usable for later additions.
 */
package com.norvino.smartsky.base

import android.app.Service
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseService : Service() {

    protected val compositeDisposable = CompositeDisposable()

    protected fun Disposable.disposeOnDestroy() = apply { compositeDisposable.add(this) }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

}

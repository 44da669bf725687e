package com.norvino.smartsky.extensions.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

fun <T> Observable<T>.observeOnMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.observeOnMainThread(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun Completable.observeOnMainThread(): Completable = observeOn(AndroidSchedulers.mainThread())

/**
 * Runs the work on the io scheduler and delivers the result on the main thread.
 */
fun <T> Single<T>.wrapInAsyncTask(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Completable.wrapInAsyncTask(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Subscribes to next once this completes.
 */
fun Completable.andThenDo(next: Completable): Completable = andThen(next)

/**
 * Builds the next step only once this completes, so the block runs after this and not before.
 */
fun Completable.andThenDo(next: () -> Completable): Completable = andThen(Completable.defer { next() })

fun <T> Completable.andThenSingle(next: Single<T>): Single<T> = andThen(next)

/**
 * Completes with the first item (or with completion); the item itself is dropped.
 */
fun <T> Observable<T>.toCompletable(): Completable = take(1).ignoreElements()

/**
 * Shares this among all subscribers: the first subscriber starts one upstream subscription, during
 * which onFirstSubscribe runs (for example to push the current state); when the last one leaves it
 * is disposed. The latest item is replayed to later subscribers.
 */
fun <T> Observable<T>.toRefCountObservable(onFirstSubscribe: () -> Unit): Observable<T> =
    doOnSubscribe { onFirstSubscribe() }
        .replay(1)
        .refCount()

/**
 * After an error, subscribes again after delay, at most times times; the error that follows the
 * last retry is passed on.
 */
fun Completable.retryAfterDelay(delay: Long, times: Int = Int.MAX_VALUE, timeUnit: TimeUnit): Completable =
    retryWhen { errors -> errors.delayedRetries(delay, times, timeUnit) }

fun <T> Single<T>.retryAfterDelay(delay: Long, times: Int = Int.MAX_VALUE, unit: TimeUnit): Single<T> =
    retryWhen { errors -> errors.delayedRetries(delay, times, unit) }

private fun Flowable<Throwable>.delayedRetries(delay: Long, times: Int, unit: TimeUnit): Flowable<Long> {
    val retries = AtomicInteger()
    return flatMap { error ->
        if (retries.incrementAndGet() <= times) Flowable.timer(delay, unit) else Flowable.error(error)
    }
}

/**
 * Merges the sources, letting through only the first error any of them raises; the merge ends with
 * it, and later errors of the other sources are dropped instead of escaping as undeliverable.
 */
fun <T> mergeOneError(sources: List<Observable<T>>): Observable<T> {
    val errorPassed = AtomicBoolean()
    return Observable.merge(sources.map { source ->
        source.onErrorResumeNext { error: Throwable ->
            if (errorPassed.compareAndSet(false, true)) Observable.error(error) else Observable.empty()
        }
    })
}

@JvmName("mergeOneErrorOfList")
fun <T> List<Observable<T>>.mergeOneError(): Observable<T> = mergeOneError(this)

/**
 * The Single form of mergeOneError: results in completion order, one error at most.
 */
fun <T> Iterable<Single<T>>.mergeOneError_2(): Flowable<T> {
    val errorPassed = AtomicBoolean()
    return Single.merge(map { it.resumeOnlyOneError(errorPassed) })
}

/**
 * Of all the sources that share runOnce, only the first to fail passes its error on; any later
 * failure never ends (the combined stream has already ended with the first error).
 */
fun <T> Single<T>.resumeOnlyOneError(runOnce: AtomicBoolean): Single<T> =
    onErrorResumeNext { error: Throwable ->
        if (runOnce.compareAndSet(false, true)) Single.error(error) else Single.never()
    }

fun Disposable?.isNotDisposed(): Boolean = this != null && !isDisposed

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

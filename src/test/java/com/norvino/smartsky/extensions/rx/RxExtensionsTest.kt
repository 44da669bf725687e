/*
 * Checks the project's Rx helpers with RxJavaPlugins hooks in place. Every undelivered error is
 * collected in a list, and the computation scheduler is replaced by a TestScheduler, so delays
 * pass only when a test advances its clock. The helpers covered are merging that keeps only the
 * first error, retry after a delay, building the next completable lazily, and a shared stream that
 * replays its latest item. tearDown resets the plugins, so later tests see the real schedulers and
 * error handling.
 */
package com.norvino.smartsky.extensions.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class RxExtensionsTest {

    private val undelivered = mutableListOf<Throwable>()
    /**
     * Time on this scheduler moves only through advanceTimeBy.
     */
    private val scheduler = TestScheduler()

    @Before
    fun setUp() {
        RxJavaPlugins.setErrorHandler { undelivered.add(it) }
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun mergedDownloadsPassOnlyTheFirstErrorAndDropTheRest() {
        val first = PublishSubject.create<Int>()
        val second = PublishSubject.create<Int>()
        // The first subject emits a value and then fails, and the second fails afterwards. Only
        // the value and the first error reach the observer.
        val observer = mergeOneError(listOf<Observable<Int>>(first, second)).test()
        first.onNext(1)
        first.onError(IOException("first"))
        second.onError(IOException("second"))
        observer.assertValues(1).assertError { it.message == "first" }

        val singles = listOf(
            Single.error<Int>(IOException("a")),
            Single.error<Int>(IOException("b"))
        ).mergeOneError_2().test()
        singles.assertError { it.message == "a" }

        // The later errors were dropped rather than passed to the plugins' error handler.
        assertTrue(undelivered.toString(), undelivered.isEmpty())
    }

    @Test
    fun retryResubscribesAfterTheDelayAtMostTheGivenTimes() {
        // Counts each subscription, so every retry shows up as one more.
        val subscriptions = AtomicInteger()
        val observer = Completable.defer {
            subscriptions.incrementAndGet()
            Completable.error(IOException("offline"))
        }.retryAfterDelay(10, 2, TimeUnit.SECONDS).test()

        // With a 10 s delay and at most 2 retries, the count goes to 1 at once, 2 at 10 s and 3 at
        // 20 s, and then the error is passed on. At 9 s it is still 1.
        assertEquals(1, subscriptions.get())
        scheduler.advanceTimeBy(9, TimeUnit.SECONDS)
        assertEquals(1, subscriptions.get())
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(2, subscriptions.get())
        scheduler.advanceTimeBy(10, TimeUnit.SECONDS)
        assertEquals(3, subscriptions.get())
        observer.assertError(IOException::class.java)
    }

    @Test
    fun nextStepIsBuiltOnlyAfterTheFirstCompletes() {
        // Counts how often the block given to andThenDo runs.
        val built = AtomicInteger()
        val first = PublishSubject.create<Unit>()
        val observer = first.toCompletable().andThenDo { built.incrementAndGet(); Completable.complete() }.test()

        // The block has not run yet because first has not emitted.
        assertEquals(0, built.get())
        first.onNext(Unit)
        assertEquals(1, built.get())
        observer.assertComplete()
    }

    @Test
    fun sharedStreamRunsItsFirstSubscribeHookOnceAndReplaysTheLatestItem() {
        val hooks = AtomicInteger()
        val source = PublishSubject.create<String>()
        // The hook counts how often the first subscriber starts the shared stream.
        val shared = source.toRefCountObservable { hooks.incrementAndGet() }

        val early = shared.test()
        source.onNext("state")
        // This observer subscribes after the item was sent and still receives it. The count of 1
        // below shows the hook did not run again.
        val late = shared.test()

        assertEquals(1, hooks.get())
        early.assertValues("state")
        late.assertValues("state")
    }
}

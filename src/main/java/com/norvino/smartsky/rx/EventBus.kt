package com.norvino.smartsky.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * An app-wide bus: events posted from any thread reach the subscribers of their type. Nothing is
 * kept for later subscribers.
 */
class EventBus {

    private val events: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        events.onNext(event)
    }

    /**
     * Only the posted events that are instances of type.
     */
    fun <T> filteredObservable(type: Class<T>): Observable<T> {
        return events.ofType(type)
    }
}

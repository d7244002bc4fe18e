/*
 * Keeps a current value and publishes each non-null assignment through a BehaviorSubject.
 * observableWithInitValue first replays the latest emitted item, which is the default until a
 * non-null value is assigned.
 */
package vn.alralin.pama.mvvm.presentation.base

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class Variable<T>(private val defaultValue: T) {
    private val publisher = BehaviorSubject.createDefault(NullableValue<T>(defaultValue))
    /**
     * skip(1) applies to each subscription, so it also drops the latest value replayed to a late
     * subscriber.
     */
    val observable: Observable<NullableValue<T>> = publisher.skip(1) // skip default value
    val observableWithInitValue: Observable<NullableValue<T>> = publisher

    var value: T = defaultValue
        set(value) {
            field = value
            // A null assignment updates the field but sends nothing, so subscribers keep the last
            // non-null item.
            if (value != null)
                publisher.onNext(NullableValue(value))
        }
}

package vn.alralin.pama.mvvm.presentation.base

import io.reactivex.Observable

class ValueHolder<T> {
    val rawValue: Variable<T?> = Variable(null)

    val valueObservable: Observable<NullableValue<T?>> = rawValue.observable

    /**
     * A null is stored but never emitted, because Variable publishes only non-null values.
     */
    fun changeValue(value: T?) {
        rawValue.value = value
    }
}

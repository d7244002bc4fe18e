/*
 * Keeps a nullable value in a Variable and exposes later changes as wrapped values.
 */
package vn.alralin.pama.mvvm.presentation.base

import io.reactivex.Observable

class ValueHolder<T> {
    val rawValue: Variable<T?> = Variable(null)

    fun getValueObservable(): Observable<NullableValue<T>> = rawValue.observable.map { NullableValue(it.value) }

    /**
     * A null is stored, but nothing is emitted, because Variable publishes only non-null values.
     */
    fun changeValue(value: T?) {
        rawValue.value = value
    }
}

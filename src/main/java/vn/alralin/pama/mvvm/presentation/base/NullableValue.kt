/*
 * Boxes a possibly null value so that RxJava streams, which reject null items, can carry it.
 */
package vn.alralin.pama.mvvm.presentation.base

class NullableValue<out T> constructor(val value: T? = null)

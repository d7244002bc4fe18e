package vn.alralin.pama.mvvm.presentation.base.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Unlike MutableLiveData, which keeps only the latest of several values posted before the main
 * thread runs, every posted value is delivered, in order.
 */
class MultipleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = mutableListOf<T?>()

    override fun postValue(value: T?) {
        synchronized(pending) { pending.add(value) }
        super.postValue(value)
    }

    override fun setValue(value: T?) {
        val posted = synchronized(pending) { pending.toList().also { pending.clear() } }
        // A batch of posted values arrives here once, with its last value: deliver each in turn.
        if (posted.isEmpty()) super.setValue(value) else posted.forEach { super.setValue(it) }
    }
}

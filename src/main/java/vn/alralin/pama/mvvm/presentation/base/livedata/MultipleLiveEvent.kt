package vn.alralin.pama.mvvm.presentation.base.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Unlike MutableLiveData, which keeps only the latest of several values posted before the main
 * thread runs, every posted value is delivered, in order.
 */
class MultipleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = mutableListOf<T?>()
    private val handler = Handler(Looper.getMainLooper())

    override fun postValue(value: T?) {
        val first = synchronized(pending) { pending.add(value); pending.size == 1 }
        if (first) handler.post { deliverPosted() }
    }

    override fun setValue(value: T?) {
        deliverPosted()
        super.setValue(value)
    }

    private fun deliverPosted() {
        val posted = synchronized(pending) { pending.toList().also { pending.clear() } }
        // Values posted before this point are delivered first, each in turn.
        posted.forEach { super.setValue(it) }
    }
}

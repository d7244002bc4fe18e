/*
 * RxJava and ViewModel helpers: thread-switching transformers for compose, adding disposables to a
 * CompositeDisposable, loading callbacks around a subscription, and a factory that hands out an
 * existing ViewModel instance.
 */
package vn.alralin.pama.mvvm.presentation.extendtions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

inline fun <reified T : ViewModel> T.createFactory() :
        ViewModelProvider.Factory{
    val viewModel = this
    return object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns the captured instance whatever class is requested; asking for another type
            // fails with ClassCastException where the result is used.
            return viewModel as T
        }
    }
}

fun <T> singleTransformer() = SingleTransformer<T, T> {
    // Subscription and upstream work run on the io pool, while items and terminal events are
    // delivered on the main thread.
    it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> observableTransformer() = ObservableTransformer<T, T> {
    it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <D : Disposable> D.autoDispose(disposable: CompositeDisposable) {
    disposable.add(this)
}

/**
 * The generic extension compiles to the same JVM signature, so this name keeps the two functions
 * apart.
 */
@JvmName("autoDisposeInto")
fun autoDispose(disposable: Disposable, compositeDisposable: CompositeDisposable) = disposable.autoDispose(compositeDisposable)

// Reports loading state while a single call runs
fun <O> Single<O>.loading(loadingCallback: (Boolean) -> Unit) = this
    .doOnSubscribe {
        loadingCallback(true)
    }
    .doFinally {
        // Runs after success, error or disposal, on whichever thread that event happens.
        loadingCallback(false)
    }

fun <O> Observable<O>.loading(loadingCallback: (Boolean) -> Unit) = this
    .doOnSubscribe {
        loadingCallback(true)
    }
    .doFinally {
        loadingCallback(false)
    }

/*
 * Base dialog fragment that inflates a data-binding layout and runs the hooks onViewEvent,
 * onDataChange and onData in that order once the view exists. When it starts, it stretches the
 * dialog window to full screen with a transparent background. Subclasses share a main-thread
 * handler through postDelay and a lazily created CompositeDisposable through compositeDisposable.
 * Both are cleared in onDestroyView, so delayed work and subscriptions do not outlive the view.
 */
package vn.alralin.pama.mvvm.presentation.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.disposables.CompositeDisposable

abstract class CoreDialogFragment<V : ViewDataBinding>(private val layoutId: Int) : DialogFragment(), LifecycleOwner {

    // ================================================================
    // VARIABLES
    // ================================================================
    private val handler = Handler(Looper.getMainLooper())
    lateinit var binding: V

    // ================================================================
    // Override Methods
    // ================================================================

    open val TAG: String get() = this::class.java.simpleName
    abstract fun getCancelableDialog(): Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewEvent()
        onDataChange()
        onData()
        Log.e("screenName", this.javaClass.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate from the subclass's answer, before the dialog is built.
        isCancelable = getCancelableDialog()
    }

    open fun onDataChange() {

    }

    open fun onData() {

    }

    open fun onViewEvent() {

    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, so the full-screen size and transparent background apply to
        // the dialog that has just been shown.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun doNothing() = Unit

    override fun onDestroyView() {
        // clear disposes current subscriptions but leaves the container usable, so a recreated
        // view can add new ones.
        disposable.clear()
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    open fun <T> observer(liveData: LiveData<T>, function: (T) -> Unit) {
        // The fragment itself is the owner here, not its view's lifecycle, so observers stay
        // registered until the fragment is destroyed.
        liveData.observe(this, Observer { x -> function(x) })
    }

    open fun postDelay(delay: Long, runnable: () -> Unit) {
        handler.postDelayed(runnable, delay)
    }

    fun showToast(mess: String, times: Boolean = false) {
        Toast.makeText(requireContext(), mess, if (times) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    private val disposable by lazy { CompositeDisposable() }

    open val compositeDisposable: CompositeDisposable get() = disposable

}

/*
 * Base fragment that inflates a data-binding layout from the constructor's layout id, then drives
 * subclasses through three hooks run in a fixed order once the view exists. It keeps an RxJava
 * CompositeDisposable that is emptied each time the view is destroyed, and a main-thread Handler
 * for delayed work. It also offers helpers for toasts, dialing, showing child dialogs and
 * observing LiveData for the life of the view.
 */
package vn.alralin.pama.mvvm.presentation.base

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.kaopiz.kprogresshud.KProgressHUD
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.component.KoinComponent
import vn.alralin.pama.R

abstract class CoreFragment<V : ViewDataBinding>(@LayoutRes private val layoutId: Int) : Fragment(),
    LifecycleOwner, KoinComponent {

    /**
     * Cho phép truy cập [binding], chúng ta đã gán [binding] với layout đang hiển thị
     */
    lateinit var binding: V

    /**
     * Sử dụng để custom loading
     */
    private var mProgressDialog: KProgressHUD? = null
    private var mUserNotFoundDialog: Dialog? = null
    private var errorDialog: Dialog? = null

    private val handler = Handler(Looper.getMainLooper())

    private val disposable: CompositeDisposable by lazy { CompositeDisposable() }

    /** Sử dụng để lắng nghe sự kiện click */
    open fun onViewEvent() {}

    /** Sử dụng để load data */
    open fun onData() {}

    /** Sử dụng để xử lý logic khi có thay đổi data */
    open fun onDataChange() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; binding can only be used from this point on.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click handlers and observers are set up before onData, so anything loaded there already
        // has listeners waiting for it.
        onViewEvent()
        onDataChange()
        onData()
        Log.e("screenName", this::class.java.simpleName)
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but leaves the container usable, so a
        // recreated view can add new ones.
        disposable.clear()
        super.onDestroyView()
    }

    open fun getTAG(): String {
        return this::class.java.simpleName
    }

    fun doNothing() {
        /*DO NOTHING*/
    }

    /**
     * Observation is tied to the fragment's view lifecycle and stops when the view is
     * destroyed.
     */
    open fun <T> observer(liveData: LiveData<T>, function: (T) -> Unit) = liveData.observe(
        viewLifecycleOwner,
        Observer { function(it) }
    )

    fun showToast(message: String, lengthToast: Boolean = false) {
        Toast.makeText(requireContext(), message, if (lengthToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    open fun postDelay(delay: Long, runnable: () -> Unit) {
        // The runnable runs on the main thread after delay milliseconds, so it may touch views.
        handler.postDelayed({ runnable() }, delay)
    }

    fun makeDial(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // For example "0123" becomes tel:0123; ACTION_DIAL opens the dialer with the number filled
        // in but does not place the call.
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
    }

    open fun getCompositeDisposable() = disposable

    /**
     * Show dialog
     */
    fun showDialogFragment(dialogFragment: DialogFragment) {
        val fragmentTransaction = childFragmentManager
        // If this same instance is already a child, it is first removed synchronously so that
        // show() can add it again.
        if (fragmentTransaction.fragments.contains(dialogFragment)) {
            childFragmentManager.beginTransaction().remove(dialogFragment).commitNow()
        }
        dialogFragment.show(childFragmentManager, dialogFragment.tag)
    }
}

/*
 * Base activity that inflates the data-binding layout passed to its constructor. Once binding is
 * set, it runs three subclass hooks in a fixed order: onViewEvent, onDataChange, then onData. It
 * also offers helpers to observe LiveData tied to the activity's lifecycle, open the app's store
 * page, replace fragments with back-stack entries and show dialog fragments.
 */
package vn.alralin.pama.mvvm.presentation.base

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.kaopiz.kprogresshud.KProgressHUD
import org.koin.core.component.KoinComponent
import vn.alralin.pama.fragments.dialogs.NotiDialogFragment

open class CoreActivity<V : ViewDataBinding>(val layout: Int) : AppCompatActivity(), KoinComponent {

    // ================================================================
    // VARIABLES
    // ================================================================
    open var tag: String = "screenName"

    lateinit var binding: V

    private var mProgressDialog: KProgressHUD? = null
    private var errorDialog: Dialog? = null
    private var mUserNotFoundDialog: Dialog? = null

    private var isActive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overwrites tag with the class name relative to the package, so the default value holds
        // only until onCreate runs.
        tag = localClassName
        // Binding must be assigned before the hooks run, because a subclass that reads the
        // lateinit binding earlier would throw.
        binding = DataBindingUtil.setContentView(this, layout)
        onViewEvent()
        onDataChange()
        onData()
        Log.e("screenName", this.javaClass.simpleName)
    }

    open fun <T> observer(liveData: LiveData<T>, function: (T) -> Unit) {
        // The activity is the lifecycle owner, so function runs only while the activity is
        // started, and the observer is removed on destroy.
        liveData.observe(this, Observer { x -> function(x) })
    }

    open fun onDataChange() {

    }

    open fun onData() {

    }

    open fun onViewEvent() {

    }

    open fun viewInStore() {
        val appPackageName = packageName
        try {
            // Tries the market: scheme first. If no app handles it, ActivityNotFoundException
            // leads to the web URL for the same package.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }
    // ================================================================
    // METHODS
    // ================================================================

    protected fun showDialogFragment(dialogFragment: DialogFragment) {
        val ft = supportFragmentManager
        // An instance the manager already holds is removed synchronously first, so show adds it
        // afresh.
        if (ft.fragments.contains(dialogFragment)) {
            ft.beginTransaction().remove(dialogFragment).commitNow()
        }
        dialogFragment.show(ft, dialogFragment.tag)
    }

    /**
     * Keeps the screen on while this activity's window is visible
     */
    protected fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    open fun putFragment(containerId: Int, fragment: Fragment) {
        // The simple class name serves as both tag and back-stack name, so fragments of the same
        // class share one name.
        supportFragmentManager.beginTransaction()
                .replace(containerId, fragment, fragment.javaClass.simpleName)
                .addToBackStack(fragment.javaClass.simpleName)
                .commit()
    }

    fun doNothing() = Unit

    open fun showPopup(mess: String, typeIcon: Int) {
        val f = NotiDialogFragment.newInstance(mess, typeIcon)
        if (f.isVisible) {
            doNothing()
        } else
            f.show(supportFragmentManager, "dialog_default_view")
    }
}

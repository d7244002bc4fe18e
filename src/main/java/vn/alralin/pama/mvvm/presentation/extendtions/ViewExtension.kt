/*
 * Extension and top-level helpers for Android views: visibility toggles, throttled clicks, text
 * and search listeners, reading a DatePicker, ViewPager2 fragment lookup and image loading. The
 * @JvmName functions wrap the extensions so Java or binding expressions can call them as plain
 * static functions. The @BindingAdapter functions let layouts set a RecyclerView layout manager or
 * HTML text. For images, setImage checks the source type and hands strings to setImageFromUrl or
 * setImageFromPath.
 */
package vn.alralin.pama.mvvm.presentation.extendtions

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.webkit.URLUtil
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jakewharton.rxbinding2.view.RxView
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Each visibility helper assigns only when the value differs, so a repeated call leaves the view
 * untouched.
 */
fun View.gone() {
    if (visibility != View.GONE) visibility = View.GONE
}

fun View.visible() {
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

fun View.invisible() {
    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
}

@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("safeClickView")
fun safeClick(view: View, callback: () -> Unit) = view.safeClick(callback)

@BindingAdapter("layoutManager")
fun RecyclerView.layoutManager(layoutManager: RecyclerView.LayoutManager) {
    this.layoutManager = layoutManager
}

/**
 * Finds a fragment only if the adapter added it under the tag f plus the current index and it
 * already exists; otherwise returns null.
 */
fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    return fragmentManager.findFragmentByTag("f${this.currentItem}")
}

fun ViewPager2.findFragmentAtPosition(fragmentManager: FragmentManager, position: Int) : Fragment? {
    return fragmentManager.findFragmentByTag("f$position")
}

@SuppressLint("ClickableViewAccessibility")
fun EditText.scrollable() {
    this.overScrollMode = View.OVER_SCROLL_ALWAYS
    this.scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
    this.isVerticalScrollBarEnabled = true
    this.isClickable = true
    this.isFocusableInTouchMode = true
    this.isFocusable = true

    // While the field has focus, each touch asks the parent not to intercept, so a scrolling
    // container does not take the drag away from the text.
    this.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (hasFocus()) {
                v.performClick()
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        // A scroll action gives interception back to the parent and consumes the
                        // event.
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return true
                    }
                }
            }
            // Returning false leaves the event to the EditText's own touch handling.
            return false
        }
    })
}

@BindingAdapter("formatHtml")
fun TextView.formatHtml(html: String = "") {
    // With no argument the text becomes empty; legacy mode separates block elements with blank
    // lines.
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun View.safeClick(callback: () -> Unit): Disposable {
    // throttleFirst passes the first click and drops the rest for 800 ms: taps at 0, 300 and 900
    // ms run the callback at 0 and 900. The caller must dispose the returned Disposable to stop
    // listening.
    return RxView.clicks(this)
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { callback() }
}

fun TextView.underLine() {
    // ORing in the underline flag keeps any other paint flags already set.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * Runs the block on the object returned by ItemClickSupport.addTo, so callers can register
 * listeners inside it.
 */
fun RecyclerView.addItemClickSupport(configuration: ItemClickSupport.() -> Unit = { }) = ItemClickSupport.addTo(this).apply(configuration)

fun RecyclerView.removeItemClickSupport() = ItemClickSupport.removeFrom(this)

fun RecyclerView.addOnItemClickListener(onClick: (RecyclerView, position: Int, v: View) -> Unit) {
    addItemClickSupport {
        onItemClick { recyclerView: RecyclerView, position: Int, v: View ->
            onClick(recyclerView, position, v)
        }
    }
}

fun RecyclerView.onItemLongClick(onLongClick: (RecyclerView, position: Int, v: View) -> Boolean) {
    addItemClickSupport {
        onItemLongClick { recyclerView: RecyclerView, position: Int, v: View ->
            onLongClick(recyclerView, position, v)
        }
    }
}

@SuppressLint("SimpleDateFormat")
fun DatePicker.getDate(): String {
    val calendar = Calendar.getInstance()
    calendar.timeZone = TimeZone.getDefault()
    val sdf = SimpleDateFormat("dd/MM/yyyy")
    // DatePicker and Calendar both count months from zero, so the month passes through unchanged:
    // day 5, month 2, year y formats as 05/03/y.
    calendar.set(this.year, this.month, this.dayOfMonth)
    return sdf.format(calendar.time)
}

fun TextView.isEmpty(): Boolean {
    // Only space characters are removed, so "  " counts as empty, but a tab or newline does not.
    return this.text.toString().replace(" ", "").isEmpty()
}

fun TextView.clearText() {
    this.text = null
}

fun TextView.registerTextChangeListener(callback: (s: Editable?, before: CharSequence, listener: TextWatcher?) -> Unit) {
    var beforeValue = ""
    // Declared before assignment so the watcher can pass itself to the callback, which can then
    // remove it.
    var textWatcher: TextWatcher? = null
    textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            callback(s, beforeValue, textWatcher)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Captures the full text before each edit, which the following afterTextChanged
            // reports as the old value.
            beforeValue = s.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    }
    this.addTextChangedListener(textWatcher)
}

fun SearchView.registerQueryTextListener(callback : (s: CharSequence?) -> Unit) {
    this.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Returning false lets the SearchView run its default submit action; each text change,
            // including clearing, goes to the callback.
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            callback(newText)
            return true
        }
    })
}

fun String.isUrl() = URLUtil.isValidUrl(this)

fun <T> ImageView.setImage(source: T, isAvatar: Boolean? = false) {
    // An Int is used as a drawable resource id, and a non-blank String as a URL or file path. A
    // File becomes a file URI. Other types and blank strings leave the image unchanged.
    when (source) {
        is Int -> setImageResource(source)
        is String -> {
            if (source.trim().isNotEmpty()) {
                if (source.isUrl())
                    setImageFromUrl(source, isAvatar)
                else
                    setImageFromPath(source)
            }
        }
        is File -> {
            setImageURI(Uri.fromFile(source))
        }
    }
}

fun ImageView.setImageFromPath(path:String) {
    // decodeFile returns null for a missing or undecodable file, which clears the image.
    setImageBitmap(BitmapFactory.decodeFile(File(path).absolutePath))
}

fun ImageView.setImageFromUrl(url: String, isAvatar: Boolean?) {
    // Only true adds the default profile placeholder and error drawable; false or null loads the
    // URL without them.
    if (isAvatar == true) {
        Picasso.get().load(url)
                .placeholder(vn.alralin.pama.R.drawable.ic_profile_default)
                .error(vn.alralin.pama.R.drawable.ic_profile_default)
                .into(this)
        return
    }

    Picasso.get().load(url)
            .into(this)
}

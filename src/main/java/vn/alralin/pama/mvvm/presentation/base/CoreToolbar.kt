/*
 * Compound toolbar view that inflates its own layout and reads icons, texts, title and background
 * from XML attributes during construction. It then applies them to its child views in
 * onFinishInflate. On each side either an icon or a text is shown, and a non-empty text hides that
 * side's icon. Accessors return the child views so callers can attach listeners or change them
 * later.
 */
package vn.alralin.pama.mvvm.presentation.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import vn.alralin.pama.R
import vn.alralin.pama.mvvm.presentation.extendtions.gone
import vn.alralin.pama.mvvm.presentation.extendtions.visible

class CoreToolbar @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null, defInt: Int = 0) : LinearLayout(context, attributes, defInt) {

    private var title = ""
    private var textLeft = ""
    private var textRight = ""
    private var iconLeftResource = 0
    private var iconRightResource = 0
    private var backgroundColorResource = 0
    private var isTransparent = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_toolbar, this, true)
        orientation = VERTICAL

        // Attributes are read by raw index into R.styleable.CoreToolbar, so the indices must
        // follow the attribute order of that styleable; hasValue keeps each default when an
        // attribute is absent.
        val typedArray = context.obtainStyledAttributes(attributes, R.styleable.CoreToolbar)

        // Chỉ số thuộc tính trong R.styleable.CoreToolbar
        if (typedArray.hasValue(1)) iconLeftResource = typedArray.getResourceId(1, 0)
        if (typedArray.hasValue(2)) iconRightResource = typedArray.getResourceId(2, 0)
        if (typedArray.hasValue(5)) title = typedArray.getString(5) ?: ""
        if (typedArray.hasValue(0)) backgroundColorResource = typedArray.getResourceId(0, 0)
        if (typedArray.hasValue(6)) isTransparent = typedArray.getBoolean(6, false)
        if (typedArray.hasValue(3)) textLeft = typedArray.getString(3) ?: ""
        if (typedArray.hasValue(4)) textRight = typedArray.getString(4) ?: ""
        // recycle releases the TypedArray, so it must not be read after this.
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // A zero resource id means no left icon was given, so the layout's own left image is kept.
        if(iconLeftResource != 0) findViewById<AppCompatImageView>(R.id.img_left).setImageResource(iconLeftResource)
        findViewById<AppCompatImageView>(R.id.img_right).setImageResource(iconRightResource)
        if (backgroundColorResource != 0) findViewById<LinearLayout>(R.id.toolbar).setBackgroundResource(backgroundColorResource)

        findViewById<AppCompatTextView>(R.id.tv_title).apply {
            text = title
        }

        // These run after the icons are set so that a non-empty text can hide its icon again.
        setLeftText(textLeft)
        setRightText(textRight)
    }

    fun leftIcon(): AppCompatImageView = findViewById(R.id.img_left)

    fun rightIcon(): AppCompatImageView = findViewById(R.id.img_right)

    fun leftText(): AppCompatTextView = findViewById(R.id.tv_left)

    fun rightText(): AppCompatTextView = findViewById(R.id.tv_right)

    fun setTitle(title: String)  {
        // The title view is looked up on each call, and nothing is set if it is not found.
        if (findViewById<AppCompatTextView>(R.id.tv_title) != null) findViewById<AppCompatTextView>(R.id.tv_title).text = title
    }
    fun setRightText(rightStr: String?) {
        // Null or empty text passes the right image to visible and the text view to gone;
        // otherwise the text is set first and the two are swapped.
        if (rightStr.isNullOrEmpty()) {
            visible(findViewById(R.id.img_right))
            gone(findViewById(R.id.tv_right))
        } else {
            gone(findViewById(R.id.img_right))
            visible(findViewById<AppCompatTextView>(R.id.tv_right).apply {
                text = rightStr
            })
        }
    }

    fun setLeftText(rightStr: String?) {
        if (rightStr.isNullOrEmpty()) {
            visible(findViewById(R.id.img_left))
            gone(findViewById(R.id.tv_left))
        } else {
            gone(findViewById(R.id.img_left))
            visible(findViewById<AppCompatTextView>(R.id.tv_left).apply {
                text = rightStr
            })
        }
    }
}

/*
 * A frame layout holding an icon pinned left, a centred title, and an icon and a text pinned
 * right, in a bar at least 48dp tall. The icons and right text start gone. Each setter fills in
 * content and a click handler, makes the child visible and returns it for further styling. The
 * title is visible from the start, empty until setCenterText.
 */
package com.valdato.libcommon.widget.actionbar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valdato.libcommon.ktx.dp2px
import com.valdato.libcommon.ktx.visible

/**
 * The title bar: a left icon, a centred title and a right icon or text. Each side stays hidden
 * until it is set.
 */
class NavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val leftIcon = ImageView(context)
    val centerText = TextView(context)
    val rightIcon = ImageView(context)
    val rightText = TextView(context)

    init {
        val side = context.dp2px(48)
        minimumHeight = side
        leftIcon.scaleType = ImageView.ScaleType.CENTER
        rightIcon.scaleType = ImageView.ScaleType.CENTER
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        centerText.setTextColor(0xFF333333.toInt())
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        rightText.gravity = Gravity.CENTER
        rightText.setPadding(context.dp2px(12), 0, context.dp2px(12), 0)
        // The icons get fixed 48dp squares and the right text a 48dp height, so their tap targets
        // span the bar's minimum height.
        addView(leftIcon, LayoutParams(side, side, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(centerText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(rightIcon, LayoutParams(side, side, Gravity.END or Gravity.CENTER_VERTICAL))
        addView(rightText, LayoutParams(LayoutParams.WRAP_CONTENT, side, Gravity.END or Gravity.CENTER_VERTICAL))
        // The right icon and right text share the same end position, so they overlap when both are
        // set.
        listOf(leftIcon, rightIcon, rightText).forEach { it.visibility = View.GONE }
    }

    fun setLeftIcon(icon: Int, l: (View) -> Unit): ImageView {
        leftIcon.setImageResource(icon)
        leftIcon.setOnClickListener(l)
        leftIcon.visible()
        return leftIcon
    }

    fun setRightIcon(icon: Int, l: (View) -> Unit): ImageView {
        rightIcon.setImageResource(icon)
        rightIcon.setOnClickListener(l)
        rightIcon.visible()
        return rightIcon
    }

    /**
     * color is a colour resource; without it the text keeps its colour.
     */
    fun setRightText(text: String?, color: Int? = null, l: (View) -> Unit): TextView {
        // color must be a colour resource id: it is looked up through ContextCompat.getColor,
        // which throws for an id it cannot find.
        color?.let { setRightTextColor(it) }
        rightText.text = text
        rightText.setOnClickListener(l)
        rightText.visible()
        return rightText
    }

    fun setRightTextColor(color: Int) {
        rightText.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setCenterText(text: String?) {
        centerText.text = text
    }
}

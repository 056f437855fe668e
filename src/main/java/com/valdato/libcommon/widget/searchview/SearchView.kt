/*
 * Provides a search box that inflates its layout into itself and reads its hint, background and
 * debounce delay from XML attributes. Each text change stores the keyword and restarts a one-shot
 * Timer. When the Timer fires, it posts to the hosting Activity's UI thread, where
 * textChangedHandler receives the latest keyword. If the context is not an Activity, the handler
 * is not called.
 */
package com.valdato.libcommon.widget.searchview

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.ktx.textWatcher
import com.valdato.libcommon.widget.ClearEditText
import com.valdato.libcommon.R
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // 视图组件
    private var backgroundDrawable: View? = null // 布局视图对象
    private var searchEditText: ClearEditText? = null // 搜索文本编辑框
    private var containerLayout: LinearLayout? = null // 容器布局

    // 属性变量
    private var hintText: String? = null // 输入框提示文本
    private var backgroundDrawable2: Drawable? = null // 背景图片
    /**
     * Delay in milliseconds, passed to Timer.schedule; the XML delayTime attribute overrides it
     * and falls back to 1000.
     */
    private var debounceDelay = 1000 // 防抖时间
    private var keyword: CharSequence = "" // 当前输入关键字
    @set:JvmName("assignTextChangedHandler")
    var textChangedHandler: ((CharSequence) -> Unit)? = null // 文本变化监听
    private var debounceTask: TimerTask? = null // 防抖动计时器任务
    private var debounceTimer: Timer? = null // 防抖动计时器

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.SearchView, 0, 0)
            hintText = ta.getString(R.styleable.SearchView_hint)
            backgroundDrawable2 = ta.getDrawable(R.styleable.SearchView_searchBackground)
            debounceDelay = ta.getInt(R.styleable.SearchView_delayTime, 1000)
            ta.recycle()
        }
        initViews(context)
    }

    /**
     * Cancels any pending task and its Timer before creating a new one, so only the last change
     * within debounceDelay notifies; e.g. typing at 0 ms and 600 ms with a 1000 ms delay notifies
     * once, at 1600 ms.
     */
    private fun restartDebounceTimer() {
        debounceTask?.cancel() // 取消之前的任务（如果有）
        debounceTimer?.cancel()
        val timer = Timer()
        debounceTimer = timer
        debounceTask = timer.schedule(debounceDelay.toLong()) {
            // 延迟防抖时间后在主线程通知监听器
            (context as? Activity)?.runOnUiThread(TextChangedNotifier(this@SearchView))
            // Cancels this one-shot Timer so its background thread ends after the single run.
            timer.cancel()
        }
    }

    /**
     * 初始化视图控件
     * @param context
     */
    private fun initViews(context: Context) {
        backgroundDrawable = inflate(context, R.layout.view_search, this)
        searchEditText = findViewById(R.id.et_search)
        containerLayout = findViewById(R.id.ll_search)

        searchEditText?.hint = String.emptyValue(hintText)

        containerLayout?.background =
            backgroundDrawable2 ?: ContextCompat.getDrawable(context, R.drawable.bg_search_view)

        searchEditText?.textWatcher {
            onTextChanged { text, _, _, _ ->
                keyword = text ?: ""
                restartDebounceTimer()
            }
        }
    }

    /**
     * 获取搜索文本框的关键字文本
     */
    val searchKeyWord: String? get() = searchEditText?.text?.toString()

    fun setTextChangedHandler(handler: (CharSequence) -> Unit) {
        textChangedHandler = handler
    }

    /**
     * 监听文本变化通知
     */
    private class TextChangedNotifier(val view: SearchView) : Runnable {
        override fun run() {
            // Reads keyword when it runs, so the handler gets the text as of the notification.
            view.textChangedHandler?.invoke(view.keyword)
        }
    }

    /**
     * 设置输入框提示文本属性
     * @param hint 提示文本
     */
    fun setHint(hint: String?) {
        searchEditText?.hint = String.emptyValue(hint)
    }

    /**
     * 设置输入框文本内容
     * @param searchKeyWord 关键字文本内容
     */
    fun setSearchKeyWord(searchKeyWord: String?) {
        searchEditText?.setText(searchKeyWord)
        // Moves the cursor to the end of the new text, or to 0 when searchKeyWord is null.
        searchEditText?.setSelection(searchKeyWord?.length ?: 0)
    }
}

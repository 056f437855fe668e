/*
 * A generic base fragment inflates the subclass's ViewBinding from its type argument and ties
 * setup to the view lifecycle. onViewCreated creates the loading dialog, calls initView, registers
 * with EventBus when isEvent is true and then calls registerObserve; onDestroyView clears the
 * binding and unregisters. It also offers loading-dialog helpers and a toast that drops quick
 * repeats.
 */
package com.valdato.libcommon.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.valdato.libcommon.entity.Event
import com.valdato.libcommon.utils.EventBusUtils
import com.valdato.libcommon.widget.LoadingDialog
import net.sydalor.LoadingDialog2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<T : ViewBinding>: Fragment(), LoadingDialog2 {
    private var _binding: T? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * IllegalArgumentException.
     */
    val binding get() = _binding ?: throw IllegalArgumentException("The property of binding has been destroyed.")
    open val viewModel: ViewModel? = null
    private lateinit var mContext: Context
    private lateinit var mLoadingDialog: LoadingDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext=context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Registration happens in onViewCreated, so it is paired with the view, not the fragment,
        // and repeats each time the view is recreated.
        if (isEvent()) EventBusUtils.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLoadingDialog = LoadingDialog(requireContext(), false)
        initView(savedInstanceState)
        if (isEvent()) EventBusUtils.register(this)
        registerObserve()
    }

    override fun show() {
        showLoading()
    }
    override fun dismiss() {
        dismissLoading()
    }

    /**
     * show loading
     *
     * @param message loading message
     */
    fun showLoading(message: String?= null) {
        // Uses the context stored in onAttach; calling this before onViewCreated throws because
        // mLoadingDialog is lateinit and set only there.
        mLoadingDialog.showDialog(mContext,message)
    }

    fun dismissLoading() {
        mLoadingDialog.dismissDialog()
    }

    // Toast重复显示只显示一次，间隔2秒
    private var oldMsg: String? = null
    private var time: Long = 0
    fun showToast(msg:String) {
        if (msg != oldMsg) { // 当显示的内容不一样时，即断定为不是同一个toast
            Toast.makeText(mContext,msg, Toast.LENGTH_SHORT).show()
            time = System.currentTimeMillis()
        }else{
            // 显示内容一样时，只有间隔大于2秒时才显示
            if (System.currentTimeMillis() - time > 2000) {
                Toast.makeText(mContext,msg, Toast.LENGTH_SHORT).show()
                time = System.currentTimeMillis()
            }
        }
        oldMsg = msg
    }

    /*
    * Event
    * */
    open fun isEvent(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBus(event: Event<Any>?) {
    }
    /*
    * Event
    * */


    //数据观察
    open fun registerObserve() {}

    abstract fun initView(savedInstanceState: Bundle?)
}

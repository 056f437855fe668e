// Stand-in for ViewBindingKTX's ViewBindingUtil: inflates the ViewBinding named as a type argument of the owner's superclasses.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, layoutInflater: LayoutInflater): VB =
        inflate(genericOwner.javaClass, layoutInflater, null, false)

    /** Inflated with parent's layout params but not attached to it. */
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, parent: ViewGroup): VB =
        inflate(genericOwner.javaClass, LayoutInflater.from(parent.context), parent, false)

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(
        genericOwner: Any, layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): VB = inflate(genericOwner.javaClass, layoutInflater, parent, attachToParent)

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> inflate(
        ownerClass: Class<*>, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): VB {
        var clazz: Class<*>? = ownerClass
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                val bindingClass = type.actualTypeArguments
                    .firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } as Class<*>?
                if (bindingClass != null) {
                    val method = bindingClass.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    )
                    try {
                        return method.invoke(null, inflater, parent, attachToParent) as VB
                    } catch (e: InvocationTargetException) {
                        throw e.targetException
                    }
                }
            }
            clazz = clazz.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument in the superclasses of ${ownerClass.name}")
    }
}

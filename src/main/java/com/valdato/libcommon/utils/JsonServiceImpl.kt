/*
 * Gives ARouter a SerializationService backed by the shared gson instance, so objects passed
 * between screens are written to JSON text and read back from it.
 */
package com.valdato.libcommon.utils

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.valdato.libcommon.ktx.gson
import java.lang.reflect.Type

/**
 * How ARouter carries objects between screens (withObject and @Autowired objects): as JSON.
 */
@Route(path = "/service/json")
class JsonServiceImpl : SerializationService {

    override fun init(context: Context) {}

    override fun <T> json2Object(input: String?, clazz: Class<T>): T = gson.fromJson(input, clazz)

    override fun object2Json(instance: Any?): String = gson.toJson(instance)

    /**
     * Takes a full Type, so generic targets such as a list keep their element type when read.
     */
    override fun <T> parseObject(input: String?, clazz: Type): T = gson.fromJson(input, clazz)
}

package com.xh.voicengine.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Captures T through an anonymous subclass, e.g. object : GenericType<List<String>>() {}.type.
 */
abstract class GenericType<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}

package com.weltario.sxchatapp.net

import java.lang.ref.WeakReference

/**
 * Class及其接口映射
 */
internal class RetrofitClassMap : MutableMap<Class<*>, WeakReference<Any>> by LinkedHashMap()

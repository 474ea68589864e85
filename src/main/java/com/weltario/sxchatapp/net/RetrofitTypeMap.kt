/*
 * Maps each RetrofitType to its Retrofit and optional class map.
 */
package com.weltario.sxchatapp.net

import retrofit2.Retrofit

internal class RetrofitTypeMap: MutableMap<RetrofitType, Pair<Retrofit, RetrofitClassMap?>> by mutableMapOf()

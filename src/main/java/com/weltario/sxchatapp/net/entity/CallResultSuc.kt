package com.weltario.sxchatapp.net.entity

import com.weltario.sxchatapp.bean.BaseData

/**
 * The call reached the server and, where the body is an envelope, its resultCode means success.
 */
fun CallResult<*>.suc(): Boolean = success && (result as? BaseData<*>)?.dataSuc != false

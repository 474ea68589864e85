/*
 * Pairs a boolean type flag and integer status with an optional description.
 */
package com.weltario.sxchatapp.bean

data class TypeBean(val type:Boolean,val status:Int,val describe:String?){


}

/*
 * Immutable value holding three integers: quantity, type and timeType.
 */
package com.weltario.sxchatapp.bean

data class MyCode constructor(val quantity:Int,val type:Int,val timeType:Int)

/*
 * Single-method callback interface; implementers handle onCoreReady, which takes no arguments and
 * returns nothing.
 */
package com.weltario.sxchatapp.im

interface CoreStatusListener {
    fun onCoreReady()
}

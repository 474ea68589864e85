/*
 * Holds one notice record as a data class, so equality, hashing and copy cover all six constructor
 * fields.
 */
package com.weltario.sxchatapp.bean

data class AllStationsNotice(var picturn: String,
                             var slideshow: String,
                             var id: String,
                             var type: Int,
                             var content: String,
                             var status: Int)

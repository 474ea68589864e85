/*
 * Mutable report record; every field is nullable and defaults to zero or empty.
 */
package com.weltario.sxchatapp.bean

data class Report(
    var code: Int? = 0,
    var id: String? = "",
    var reportInfo: String? = "",
    var reportType: Int? = 0,
    var status: Int? = 0
)

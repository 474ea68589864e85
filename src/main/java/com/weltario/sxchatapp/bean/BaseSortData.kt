package com.weltario.sxchatapp.bean

/**
 * sort data
 *
 */
data class BaseSortData<T>(
    var firstLetter: String? = "#",
    var wholeSpell: String? = "",
    var data: T
)

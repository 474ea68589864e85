@file:JvmName("BaseDataKt")

package com.weltario.sxchatapp.bean

/**
 * Keeps the paging fields and swaps in a mutable copy of newList; a null list becomes empty.
 */
fun <T, R> ListResponse<T>.copy1(newList: List<R>?): ListResponse<R> {
    return ListResponse(pageSize, pages, pageNum, total, newList.orEmpty().toMutableList(), subjectName)
}

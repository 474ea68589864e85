/*
 * Checks SortHelper.toSortedModelList. Names are ordered by their Latin or pinyin initial, and
 * null or non-letter names go last under #. The map records the first index of each letter.
 */
package com.weltario.sxchatapp.helper

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SortHelperTest {

    @Test
    fun namesSortByPinyinWithOthersLastAndEachLetterIsIndexed() {
        val letters = HashMap<String, Any>()
        val sorted = SortHelper.toSortedModelList(listOf("张三", "bob", "Alice", "123", "安娜", null), letters) { it }
        assertEquals(listOf("Alice", "安娜", "bob", "张三", null, "123"), sorted.map { it.data })
        assertEquals(listOf("A", "A", "B", "Z", "#", "#"), sorted.map { it.firstLetter })
        // # maps to 4, the position of null.
        assertEquals(mapOf("A" to 0, "B" to 2, "Z" to 3, "#" to 4), letters)
    }
}

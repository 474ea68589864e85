package com.weltario.sxchatapp.helper

import android.icu.text.Transliterator
import com.weltario.sxchatapp.bean.BaseSortData
import java.util.Locale

/**
 * A–Z ordering of names: Chinese characters count by their pinyin, names that do not start with a
 * Latin letter go last under "#".
 */
object SortHelper {

    private val toLatin: Transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

    /**
     * Sorts the items by the spelling of their key, into a list that adapters may change in place;
     * existMap receives each first letter present, with the position of its first item.
     */
    fun <T> toSortedModelList(
        list: List<T>,
        existMap: MutableMap<String, in Int> = HashMap(),
        key: (T) -> String?
    ): List<BaseSortData<T>> {
        val sorted = list.map { item ->
            val spell = toLatin.transliterate(key(item) ?: "").replace(" ", "").uppercase(Locale.ROOT)
            val first = spell.firstOrNull()?.takeIf { it in 'A'..'Z' }?.toString() ?: "#"
            BaseSortData(first, spell, item)
        }.sortedWith(compareBy({ it.firstLetter == "#" }, { it.firstLetter }, { it.wholeSpell })).toMutableList()
        sorted.forEachIndexed { index, data ->
            val letter = data.firstLetter ?: "#"
            if (!existMap.containsKey(letter)) existMap[letter] = index
        }
        return sorted
    }
}

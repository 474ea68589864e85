/*
 * Fetches paged short videos and notes, and adds notes, each as a Flow of Resource. Every method
 * builds a parameter map and passes requestBaseByFlow the FindService class plus a lambda that
 * sends that map to the same-named service call; the methods share no state, so call order does
 * not matter.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.RedNoteBean
import com.weltario.sxchatapp.bean.ShortVideoResp
import com.weltario.sxchatapp.net.entity.Resource
import com.weltario.sxchatapp.net.requestBaseByFlow
import com.weltario.sxchatapp.net.service.FindService
import kotlinx.coroutines.flow.Flow

class FindRepository {
    fun getVideos(pageIndex: Int = 1, pageSize: Int = 30): Flow<Resource<ShortVideoResp>> {
        return requestBaseByFlow(FindService::class.java,
            {
                // With the defaults, getVideos() asks for page 1 with 30 items, and both values go
                // in as Int.
                HashMap<String, Any>().apply {
                    put("pageIndex", pageIndex)
                    put("pageSize", pageSize)
                }.let {
                    getVideos(it)
                }
            },
            null
        )
    }

    fun getNotes(pageIndex: Int = 1, pageSize: Int = 30, type: Int = 1): Flow<Resource<RedNoteBean>> {
        return requestBaseByFlow(FindService::class.java,
            {
                HashMap<String, Any>().apply {
                    put("pageIndex", pageIndex)
                    put("pageSize", pageSize)
                    // Unlike the paging values, type is sent as a string, so type 2 becomes "2".
                    put("type", type.toString())
                }.let {
                    getNotes(it)
                }
            },
            null
        )
    }

    /**
     * Parameter order differs from getNotes: pageSize comes first and has no default, while
     * pageIndex defaults to 1. Positional callers must pass pageSize first.
     */
    fun getMyNotes(pageSize: Int, pageIndex: Int = 1, type: Int = 1): Flow<Resource<RedNoteBean>> {
        return requestBaseByFlow(FindService::class.java,
            {
                HashMap<String, Any>().apply {
                    put("pageIndex", pageIndex)
                    put("pageSize", pageSize)
                    // The type argument goes under the key "status", not "type", and is also
                    // stringified.
                    put("status", type.toString())
                }.let {
                    getMyNotes(it)
                }
            },
            null
        )
    }

    fun addNote(params : HashMap<String, Any>): Flow<Resource<Any?>> {
        return requestBaseByFlow(FindService::class.java,
            {
                // The caller's map is handed over unchanged, so its keys and values alone decide
                // what is sent.
                addNote(params)
            },
            null
        )
    }
}

/*
 * Declares Retrofit endpoints for notes and short videos. Each method takes a query map and
 * returns an unexecuted Call of BaseData.
 */
package com.weltario.sxchatapp.net.service

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.RedNoteBean
import com.weltario.sxchatapp.bean.ShortVideoResp
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Avoids the wildcard map types that Retrofit rejects.
 */
@JvmSuppressWildcards
interface FindService {
    @GET("/note/noteList")
    fun getNotes(@QueryMap requestBody: Map<String, Any>): Call<BaseData<RedNoteBean>>

    /**
     * Shares RedNoteBean with getNotes, so both lists parse the same way.
     */
    @GET("/note/myNoteList")
    fun getMyNotes(@QueryMap requestBody: Map<String, Any>): Call<BaseData<RedNoteBean>>

    @GET("/note/add")
    fun addNote(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Any>>

    @GET("/shortVideo/page")
    fun getVideos(@QueryMap requestBody: Map<String, Any>): Call<BaseData<ShortVideoResp>>
}

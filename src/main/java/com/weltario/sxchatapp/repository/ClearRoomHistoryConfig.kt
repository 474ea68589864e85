/*
 * Settings for the clear-history request: the loading indicator shows automatically and is
 * dismissed after a delay of 200, shorter than add-file's 500.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

internal val ClearRoomHistoryConfig: RequestBuilder<ChatService, BaseData<Any>, Any>.() -> Unit =
    {
        autoShowLoading = true
        loadingDismissDelay = 200
    }

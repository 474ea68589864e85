/*
 * Settings for the remove-member request, typed so the builder unwraps BaseData into InviteResult;
 * the loading indicator shows automatically and is dismissed after a delay of 200.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.InviteResult
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

internal val DeleteRoomMemberConfig:
    RequestBuilder<ChatService, BaseData<InviteResult>, InviteResult>.() -> Unit =
    {
        autoShowLoading = true
        loadingDismissDelay = 200
    }

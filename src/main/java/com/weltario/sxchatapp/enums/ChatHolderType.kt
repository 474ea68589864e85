package com.weltario.sxchatapp.enums

/**
 * 描述：聊天条目的类型
 *
 * Only the ordinal is used, as the RecyclerView view type; FROM is a message sent by me (right),
 * TO one received (left).
 */
enum class ChatHolderType {
    VIEW_FROM_TEXT, VIEW_TO_TEXT,
    VIEW_FROM_IMAGE, VIEW_TO_IMAGE,
    VIEW_FROM_VIDEO, VIEW_TO_VIDEO,
    VIEW_FROM_VOICE, VIEW_TO_VOICE,
    VIEW_FROM_CARD, VIEW_TO_CARD,
    VIEW_FROM_FILE, VIEW_TO_FILE,
    VIEW_FROM_MEDIA_CALL, VIEW_TO_MEDIA_CALL,
    VIEW_FROM_CHAT_HISTORY, VIEW_TO_CHAT_HISTORY,
    VIEW_FROM_REPLAY, VIEW_TO_REPLAY,
    VIEW_NEW_LOGIN,
    VIEW_FROM_NOTICE, VIEW_TO_NOTICE,
    VIEW_SYSTEM_TIP
}

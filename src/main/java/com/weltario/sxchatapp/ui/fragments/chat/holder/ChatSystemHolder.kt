package com.weltario.sxchatapp.ui.fragments.chat.holder

import android.view.ViewGroup

/**
 * Adds nothing to BaseChatHolder; the layout resource alone defines the row.
 */
class ChatSystemHolder(resId: Int, parent: ViewGroup) : BaseChatHolder(resId, parent) {
}

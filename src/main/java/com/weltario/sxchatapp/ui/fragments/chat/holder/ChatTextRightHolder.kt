/*
 * Adds nothing to BaseChatHolder, so the layout passed as resId defines the row.
 */
package com.weltario.sxchatapp.ui.fragments.chat.holder

import android.view.ViewGroup

class ChatTextRightHolder(resId: Int, parent: ViewGroup) : BaseChatHolder(resId, parent) {

}

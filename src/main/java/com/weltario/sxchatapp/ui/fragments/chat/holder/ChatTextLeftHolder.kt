/*
 * Left-aligned text holder that adds nothing; setTextInfo has an empty body.
 */
package com.weltario.sxchatapp.ui.fragments.chat.holder

import android.view.ViewGroup

class ChatTextLeftHolder(resId: Int, parent: ViewGroup) : BaseChatHolder(resId, parent) {

    fun setTextInfo() {
    }

}

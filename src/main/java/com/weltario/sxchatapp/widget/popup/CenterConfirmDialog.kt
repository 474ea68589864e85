/*
 * Centered confirmation popup that lists the given friends in a horizontal list, with send and
 * cancel buttons. The binding is made in onCreate from the already inflated layout named by
 * getImplLayoutId. Both buttons share the caller's listener, which must tell them apart by the
 * clicked view.
 */
package com.weltario.sxchatapp.widget.popup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.adapter.MConfirmAdapter
import com.weltario.sxchatapp.databinding.MessageInstantconfirmNew2Binding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.im.entity.ChatMessage

class CenterConfirmDialog(
    context: Context,
    var friends: List<Friend>,
    var itemsOnClick: View.OnClickListener,
    var chatMessage: ChatMessage? = null,
) :
    CenterPopupView(context) {

    var binding: MessageInstantconfirmNew2Binding? = null

    override fun onCreate() {
        super.onCreate()
        binding = MessageInstantconfirmNew2Binding.bind(contentView)
        binding?.let {
            it.horizontalListView.adapter = MConfirmAdapter(friends)
            it.btnSend.setOnClickListener(itemsOnClick)
            it.btnCancle.setOnClickListener(itemsOnClick)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.message_instantconfirm_new2

}

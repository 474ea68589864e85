/*
 * Shows a chat room's notices and lets some members post a new one. `operateParams` reads `roomId`
 * from the fragment arguments, and `loadData` fetches the room info through the activity-scoped
 * `ChatViewModel`. It fills the RecyclerView with the notices and shows the toolbar's right action
 * only for member roles 1 or 2. That action opens an input dialog. Its text is saved as the room's
 * "notice" setting, and then `loadData` runs again to refresh the list.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.adapter.NoticeAdapter
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentRoomNoticeBinding
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.viewmodel.ChatViewModel
import kotlinx.coroutines.launch

class RoomNoticeFragment :  BaseFragment<FragmentRoomNoticeBinding>() {
    /**
     * Stays empty until the "roomId" argument is read, and both requests use it as it is.
     */
    var roomId = ""
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance.
     */
    private val chatViewModel : ChatViewModel by activityViewModels()
    override fun getViewBinding(): FragmentRoomNoticeBinding {
        return FragmentRoomNoticeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        setTitle()
    }

    override fun initData() {
        super.initData()
        loadData()
    }

    private fun loadData()
    {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = chatViewModel.getRoomInfo(roomId)
            result.onSuccess {
                if(it!=null) {
                    // A null or empty notice list leaves the RecyclerView as it was.
                    if (!it.notices.isNullOrEmpty()) {
                        setList(it.notices!!)
                    }
                    // Recomputed on every load, so the send action follows the member's current
                    // role.
                    if (it.member.role == 1 || it.member.role == 2) {
                        mBinding.toolbar.tvRight.visibility = View.VISIBLE
                    } else {
                        mBinding.toolbar.tvRight.visibility = View.GONE
                    }
                }
            }
            // A failed request changes nothing on screen.
            result.onFailure {  }
        }

    }

    fun setList(data:List<MucRoom.Notice>)
    {
        val rc = mBinding.rc
        // Each call builds a new layout manager and an adapter over a mutable copy of `data`.
        rc.layoutManager = LinearLayoutManager(requireContext())
        rc.adapter = NoticeAdapter(data.toMutableList())

    }


    private fun setTitle()
    {
        val statusBar = mBinding.viewStatus
        setStatusBarFull(statusBar,false)
        val toolbar = mBinding.toolbar.toolbar
        val title = getString(R.string.notice)
        val right = getString(R.string.room_send)
        setToolBarStyle(toolbar,title, true,right,true,R.color.transparent)
    }

    override fun operateParams() {
        super.operateParams()
        arguments?.let {
            roomId = it.getString("roomId","")
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.toolbar.tvRight.setOnClickListener {
            XPopup.Builder(requireContext()).asInputConfirm(getString(R.string.room_send), "") {
                send(it)
            }.show()
        }
    }

    private fun send(content:String?)
    {
        viewLifecycleOwner.lifecycleScope.launch {
            // A null dialog result is sent as an empty string.
            val result = chatViewModel.updateRoomSetting(roomId,"notice",content ?: "")
            result.onSuccess {
                // The list is reloaded only when the update returns a non-null result.
                if(it!=null) {
                    loadData()
                }
            }
            result.onFailure {  }
        }


    }
}

/*
 * Shows a full-screen picker of group members, sorted by nickname, with an A to Z and # index bar
 * and a nickname search box, and passes the tapped member to a callback. showDialog stores the
 * room id, the member list and the callback, then shows this view through the XPopup builder.
 * onCreate runs later: it wires up the list, the index bar, the click handler and the search
 * watcher, then builds the sorted list from members. Members must be set before the popup is
 * created, or the list stays empty. oldSortList keeps the full sorted list, and every search
 * result is filtered from it.
 */
package com.weltario.sxchatapp.widget.popup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.adapter.RoomMemberAdapter
import com.weltario.sxchatapp.bean.BaseSortData
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.SelectGroupMemberBinding
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.helper.SortHelper
import com.weltario.sxchatapp.im.entity.MucRoomMember
import com.weltario.sxchatapp.utils.getAppColor

class SelectGroupMemberPop(context: Context) : FullScreenPopupView(context) {
    lateinit var mBinding: SelectGroupMemberBinding

    /**
     * Builder used by showDialog; isDestroyOnDismiss(true) makes XPopup release this popup when it
     * is dismissed.
     */
    private val xPopup =
        XPopup.Builder(context).navigationBarColor(getAppColor(context, R.color.transparent))
            .enableDrag(false).isDestroyOnDismiss(true)

    var onItemClick: ((MucRoomMember, Int) -> Unit)? = null

    /**
     * Index bar labels: the 26 letters A to Z followed by '#', each as a one-character string.
     */
    private val latterWords = charArrayOf(
        'A',
        'B',
        'C',
        'D',
        'E',
        'F',
        'G',
        'H',
        'I',
        'J',
        'K',
        'L',
        'M',
        'N',
        'O',
        'P',
        'Q',
        'R',
        'S',
        'T',
        'U',
        'V',
        'W',
        'X',
        'Y',
        'Z',
        '#',
    ).map { it.toString() }.toTypedArray()
    private val mAdapter: RoomMemberAdapter by lazy {
        RoomMemberAdapter(
            mutableListOf()
        )
    }
    private val mLoginUserId: String by lazy(LazyThreadSafetyMode.NONE) {
        UserCache.getUserId(context)
    }
    private val oldSortList: MutableList<BaseSortData<MucRoomMember>> = mutableListOf()
    private val mUser: User? by lazy {
        UserDao.getInstance().getUserByUserId(mLoginUserId)
    }

    var roomId = ""

    var members: List<MucRoomMember>? = null


    override fun onCreate() {
        super.onCreate()
        mBinding = SelectGroupMemberBinding.bind(popupImplView)
        mBinding.ryContact.layoutManager = LinearLayoutManager(context)
        mBinding.ryContact.itemAnimator = null
        mBinding.ryContact.adapter = mAdapter
        mBinding.latterBar.setWords(latterWords)
        // position indexes the list currently shown, so after a search it points into the filtered
        // list, not into members; the popup closes after the callback runs.
        mAdapter.setOnDebouncedItemClick { _, view, position ->
            onItemClick?.invoke(mAdapter.items[position].data, position)
            dismiss()
        }
        mBinding.shSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    mAdapter.submitList(oldSortList)
                } else {
                    // Case-sensitive substring match on nickname: typing "an" keeps "Dan" but not
                    // "ANNA"; every entry's data is assumed non-null.
                    val filteredList = oldSortList
                        .filter { t: BaseSortData<MucRoomMember> ->
                            t.data!!.nickName.contains(s.toString())
                        }
                    mAdapter.submitList(filteredList)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The list is filled only when members were set before creation and are non-empty;
        // otherwise the list and the search results stay empty.
        members?.let {
            if (it.isNotEmpty()) {
                updateUI(it)
            }
        }
    }

    fun showDialog(
        roomId: String, members: List<MucRoomMember>,
        onItemClick: ((MucRoomMember, Int) -> Unit)
    ) {
        this.roomId = roomId
        this.members = members
        this.onItemClick = onItemClick
        xPopup.dismissOnBackPressed(true).dismissOnTouchOutside(true)
        xPopup.asCustom(this).show()
    }

    /**
     * Sorts by nickName through SortHelper, shows the result and copies it into oldSortList, which
     * the search watcher filters against.
     */
    private fun updateUI(friendList: List<MucRoomMember>) {
        val sortedModelList =
            SortHelper.toSortedModelList(friendList, HashMap(), MucRoomMember::nickName)
        mAdapter.submitList(sortedModelList)
        oldSortList.addAll(sortedModelList)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.select_group_member
    }
}

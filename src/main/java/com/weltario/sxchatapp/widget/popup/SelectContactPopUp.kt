/*
 * Shows a full-height popup that loads the user's Friend entries from FriendDao, sorts them for a
 * letter sidebar and lets the user pick contacts. The caller must call bindData after
 * construction: it attaches the adapter, starts the load on the IO dispatcher and hooks item taps.
 * The load then hands its filtered result to updateUI on the main thread. oldSortList keeps the
 * full sorted list, which the search box filters and restores from. In single-select mode a tap
 * returns one contact at once; otherwise taps toggle checks and the confirm button returns every
 * checked item.
 */
package com.weltario.sxchatapp.widget.popup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.bean.BaseSortData
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.PopupContactSelectBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.helper.SortHelper
import com.weltario.sxchatapp.ui.fragments.contact.ContactAdapter
import com.weltario.sxchatapp.utils.getNavBarHeight
import com.weltario.sxchatapp.utils.getScreenHeight
import com.weltario.sxchatapp.utils.getStatusBarHeight
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * hasList holds userIds to leave out, and null or empty keeps all. The flags are nullable and are
 * compared with == true, so null behaves like false.
 */
class SelectContactPopUp(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    var hasList: ArrayList<String>? = null,
    var isShowRoom: Boolean? = false,
    var isSelectOne: Boolean? = false
) : BaseAppPopUp<PopupContactSelectBinding>(context) {
    private var lifecycleOwner: LifecycleOwner = lifecycleOwner

    var onSelectConfirm: ((List<Friend>) -> Unit)? = null
    val mAdapter: ContactAdapter = ContactAdapter(mutableListOf(), true)
    private val mUserId by lazy(LazyThreadSafetyMode.NONE) {
        UserCache.getUserId(context)
    }
    /**
     * Holds the unfiltered sorted list, so that clearing the search box can bring back every
     * entry.
     */
    val oldSortList = mutableListOf<BaseSortData<Friend>>()

    override fun getViewBinding(): PopupContactSelectBinding {
        return PopupContactSelectBinding.inflate(LayoutInflater.from(context))
    }

    override fun setPopUpOptions() {
        super.setPopUpOptions()
        // Fills the screen between the status bar and the navigation bar.
        setHeight(getScreenHeight() - getStatusBarHeight() - getNavBarHeight())
        setAutoShowInputMethod(false)
        hideKeyboardOnShow(true)
        setAdjustInputMethod(false)
    }

    override fun initPopUpView() {
        super.initPopUpView()
    }

    private fun initData() {
        // A different DAO query runs when isShowRoom is true.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val list = if (isShowRoom == true) {
                FriendDao.getInstance().getAllFriendsAndGroup(mUserId)
            } else {
                FriendDao.getInstance().getAllFriends(mUserId)
            }
            withContext(Dispatchers.Main) {
                // updateUI appends to oldSortList, so it is cleared first to avoid duplicate
                // entries.
                oldSortList.clear()
                if (!hasList.isNullOrEmpty()) {
                    list.removeIf { hasList!!.contains(it.userId) }
                }
                updateUI(list)
            }
        }
    }

    /**
     * SortHelper orders the entries by showName and fills existMap, which tells the sidebar which
     * letters have entries.
     */
    fun updateUI(allFriends: List<Friend>) {
        val existMap = hashMapOf<String, Any>()
        val result = SortHelper.toSortedModelList(allFriends, existMap) {
            it.showName
        }
        mAdapter.submitList(result)
        oldSortList.addAll(result)
        mBinding.sidebar.setExistMap(existMap)
    }

    fun bindData(onSelect: (List<Friend>) -> Unit) {
        onSelectConfirm = onSelect
        mBinding.ryContact.layoutManager = LinearLayoutManager(context)
        mBinding.ryContact.adapter = mAdapter
        bindLifecycleOwner(lifecycleOwner)
        initData()
        mAdapter.setOnDebouncedItemClick { adapter, view, position ->
            adapter.getItem(position)?.let { item ->
                item.data?.let { data ->
                    if (isSelectOne == true) {
                        onSelectConfirm?.invoke(mutableListOf(data))
                        dismiss()
                    } else {
                        // Toggles the check at this position, then shows the count on the confirm
                        // label. For example, three checked items give the confirm string followed
                        // by "(3)", and zero checked items give the plain string.
                        mAdapter.setSelectItem(position, !data.isCheck)
                        val selectCount = mAdapter.getSelectItem().size
                        mBinding.tvConfirm.text = if (selectCount == 0) {
                            R.string.confirm.toStringValue()
                        } else {
                            "${R.string.confirm.toStringValue()}($selectCount)"
                        }
                    }
                }
            }
        }
        // The top bar is shown only in single-select mode.
        mBinding.top.visibility = if (isSelectOne == true) View.VISIBLE else View.GONE
    }

    override fun initListener() {
        super.initListener()
        mBinding.sidebar.setOnTouchingLetterChangedListener { s: String ->
            val position = mAdapter.getPositionForSection(s.toCharArray()[0].code)
            if (position != -1) {
                mAdapter.recyclerView.scrollToPosition(position)
            }
        }
        mBinding.tvCancel.safeClick {
            dismiss()
        }
        mBinding.tvConfirm.safeClick {
            // At least one contact must be checked before confirming; otherwise a toast is shown
            // and the popup stays open.
            if (mAdapter.getSelectItem().isEmpty()) {
                R.string.tip_select_at_lease_one_contacts.toStringValue().showToast()
            } else {
                onSelectConfirm?.invoke(mAdapter.getSelectItem())
                dismiss()
            }
        }
        mBinding.shSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    mAdapter.submitList(oldSortList)
                } else {
                    // Filter the full list so that shortening the query widens the result again
                    val list = oldSortList.filter { item ->
                        item.data!!.showName.contains(s.toString())
                    }
                    mAdapter.submitList(list)
                }
            }
        })
    }
}

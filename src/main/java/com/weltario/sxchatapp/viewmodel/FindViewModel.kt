/*
 * Holds the tab titles and fragments for two tabbed screens and pages through video and note lists
 * fetched from FindRepository. The init block builds both tab sets once, so titles and SparseArray
 * keys line up by position. getVideos, getNotes and getMyNotes share one pageIndex: a refresh
 * resets it to 1 and any other call advances it, so mixing lists in one instance moves a single
 * counter.
 */
package com.weltario.sxchatapp.viewmodel

import android.util.SparseArray
import androidx.fragment.app.Fragment
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseViewModel
import com.weltario.sxchatapp.bean.RedNoteBean
import com.weltario.sxchatapp.bean.ShortVideoResp
import com.weltario.sxchatapp.net.entity.Resource
import com.weltario.sxchatapp.repository.FindRepository
import com.weltario.sxchatapp.ui.fragments.mian.FindMainFragment
import com.weltario.sxchatapp.ui.fragments.note.MyNoteListFragment
import com.weltario.sxchatapp.utils.toStringValue

class FindViewModel : BaseViewModel() {

    private val repo by lazy { FindRepository() }

    /**
     * Starts at 0, so a first non-refresh call requests page 1; shared by all three paging methods
     * below.
     */
    var pageIndex = 0

    /**
     * 首页功能
     */
    var mProjectTabs = mutableListOf<String>()
    val mArrayTabFragments = SparseArray<Fragment>()

    /**
     * 我的笔记功能
     */
    var mMyNoteTabs = mutableListOf<String>()
    val mMyNoteFragments = SparseArray<Fragment>()


    init {

        mProjectTabs.add(R.string.tab_find.toStringValue())
        mProjectTabs.add(R.string.friend.toStringValue())
        mProjectTabs.add(R.string.one_city.toStringValue())

        // Keys follow tab positions 0, 1, 2 while the fragment argument is offset by one, giving
        // 1, 2, 3.
        mProjectTabs.forEachIndexed { index, _ ->
            mArrayTabFragments.append(index, FindMainFragment.newInstance(index + 1))
        }

        mMyNoteTabs.add(R.string.note.toStringValue())
        mMyNoteTabs.add(R.string.note_in_review.toStringValue())
        mMyNoteTabs.add(R.string.note_not_pass.toStringValue())

        // Keys 0 to 2 match the order of the three mMyNoteTabs titles added just above.
        mMyNoteFragments.append(0, FindMainFragment.newInstance(0))
        mMyNoteFragments.append(1, MyNoteListFragment.newInstance(0))
        mMyNoteFragments.append(2, MyNoteListFragment.newInstance(-1))
    }

    var pageSize = 30
    var type = 1

    suspend fun getVideos(isRefresh: Boolean = false): Resource<ShortVideoResp> {
        return if (isRefresh) {
            pageIndex = 1
            launchAwait(repo.getVideos(pageIndex, pageSize))
        } else {
            pageIndex++
            launchAwait(repo.getVideos(pageIndex, pageSize))
        }
    }

    /**
     * Unlike getVideos, this defaults to a refresh, so a call without arguments always goes back
     * to page 1.
     */
    suspend fun getNotes(isRefresh: Boolean = true, type: Int = 1): Resource<RedNoteBean> {
        return if (isRefresh) {
            pageIndex = 1
            launchAwait(repo.getNotes(pageIndex, pageSize, type))
        } else {
            pageIndex++
            launchAwait(repo.getNotes(pageIndex, pageSize, type))
        }
    }

    suspend fun addNote(params: HashMap<String, Any>): Resource<Any> {
        return launchAwait(repo.addNote(params))
    }

    suspend fun getMyNotes(isRefresh: Boolean ,type :Int): Resource<RedNoteBean> {
        return if (isRefresh) {
            pageIndex = 1
            launchAwait(repo.getMyNotes(pageSize, pageIndex,type))
        } else {
            pageIndex++
            launchAwait(repo.getMyNotes(pageSize, pageIndex,type))
        }
    }
}

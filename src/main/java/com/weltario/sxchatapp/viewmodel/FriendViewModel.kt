/*
 * Exposes friend, contact, blacklist, report and account calls from FriendRepository as suspend
 * functions, each passing a repository call into launchAwait and returning its Resource. No state
 * is kept between calls other than the lazily created repository. Several wrappers reorder their
 * arguments before handing them on, so the parameter order here does not match the repository's.
 */
package com.weltario.sxchatapp.viewmodel

import com.weltario.sxchatapp.base.BaseViewModel
import com.weltario.sxchatapp.bean.AddAttentionResult
import com.weltario.sxchatapp.bean.AttentionUser
import com.weltario.sxchatapp.bean.Report
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.net.entity.Resource
import com.weltario.sxchatapp.repository.FriendRepository

class FriendViewModel : BaseViewModel() {

    /**
     * Created on first use by any of the methods below and reused afterward.
     */
    private val repo by lazy { FriendRepository() }


    suspend fun loadContactList(token:String): Resource<List<AttentionUser>> {
        return launchAwait(repo.loadContactList(token))
    }

    suspend fun queryFriendBySearch(keyword: String, toUserId: String): Resource<List<User>> {
        return launchAwait(repo.queryUserById(keyword, toUserId))
    }

    suspend fun loadFriendInfo(toUserId: String, fromUserId: String): Resource<AttentionUser> {
        return launchAwait(repo.queryUserInfoById(toUserId, fromUserId))
    }

    suspend fun updateTopOrNotification(
        toUserId: String,
        fromUserId: String,
        isOpen: Int,
        type: Int
    ): Resource<AttentionUser> {
        // isOpen and type move ahead of the ids here, giving the repository the order isOpen,
        // toUserId, type, fromUserId.
        return launchAwait(
            repo.updateTopOrNotification(
                isOpen,
                toUserId,
                type,
                fromUserId
            )
        )
    }

    suspend fun updateFriendInfo(
        toUserId: String,
        overTime: String = "",
        markContent: String = "",
        markShow: String = ""
    ): Resource<Any> {
        // Fields the caller leaves out reach the repository as empty strings rather than being
        // dropped.
        return launchAwait(
            repo.updateFriendInfo(
                toUserId,
                overTime,
                markContent,
                markShow
            )
        )
    }

    suspend fun clearMsgHistoryByUserId(
        toUserId: String,
        fromUserId: String,
        type: Int,
        isSync: Boolean = false
    ): Resource<Any> {
        // The repository takes type first and the ids reversed, as fromUserId then toUserId;
        // isSync defaults to false.
        return launchAwait(
            repo.clearHistory(
                type,
                fromUserId,
                toUserId,
                isSync
            )
        )
    }


    /**
     * isAdd goes first in the repository call; a call that omits it passes false.
     */
    suspend fun operateBlackByUserId(toUserId: String, isAdd: Boolean = false): Resource<Any> =
        launchAwait(repo.operateBlackList(isAdd, toUserId))




    suspend fun addFriend(
        fromUserId: String,
        toUserId: String,
        addType: Int
    ): Resource<AddAttentionResult> {

        return launchAwait(repo.addFriend(fromUserId, toUserId, addType))
    }

    suspend fun addRemark(toUserId: String, remarkName: String): Resource<Any> {
       return launchAwait(repo.remark(toUserId, remarkName))
    }

    suspend fun removeFriend(toUserId: String): Resource<Any> {
        return launchAwait(repo.removeFriend(toUserId))
    }

    suspend fun deleteAccount(password: String): Resource<Any> {
        return launchAwait(repo.deleteAccount(password))
    }

    /** 黑名单 */
  suspend fun  getBlackList(fromUserId:String, pageIndex: Int = 0, pageSize: Int):Resource<List<AttentionUser>>{
      // pageIndex defaults to 0, while pageSize must always be given by the caller.
      return launchAwait(repo.getBlackList(fromUserId,pageIndex,pageSize))
    }

    suspend fun getReport(reportType:Int):Resource<List<Report>>{
      return launchAwait(repo.getReportList(reportType))
    }

    suspend fun report(
        reportType: Int,
        reportId: String?,
        reason: Int,
        reportUrl:String?,
        content: String?,
        contentUrl: String?
    ):Resource<Any>{
        // Each nullable argument is replaced by an empty string, so the repository only receives
        // non-null values; reportType and reason pass through unchanged.
        return launchAwait(repo.report(reportType,reportId ?: "",reason,reportUrl ?: "",content ?: "",contentUrl ?: ""))
    }

    suspend fun agreeFriend(fromUserId: String,toUserId: String):Resource<Any>{
        return launchAwait(repo.agreeFriend(fromUserId,toUserId))
    }
    suspend fun getUserOnline(userId:String):Resource<Int>{
        return launchAwait(repo.getUserOnline(userId))
    }
}

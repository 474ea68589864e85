/*
 * Exposes chat, friend and group-room operations as suspend functions, each of which hands one
 * ChatRepository call to launchAwait from BaseViewModel and returns the Resource it yields. All
 * calls share one repository instance, which is created lazily. Most methods forward their
 * arguments unchanged. A few build the request themselves: createRoom makes the room id and
 * default permission flags, friendTop chooses the friend or room endpoint, and deleteMsg turns a
 * boolean into a numeric code. No call order is enforced here, and the class keeps no state
 * besides the repository.
 */
package com.weltario.sxchatapp.viewmodel

import com.weltario.sxchatapp.base.BaseViewModel
import com.weltario.sxchatapp.bean.AllStationsNotice
import com.weltario.sxchatapp.bean.AppUpgradeBean
import com.weltario.sxchatapp.bean.ChatRecord
import com.weltario.sxchatapp.bean.FileBean
import com.weltario.sxchatapp.bean.InviteResult
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.im.entity.MucRoomMember
import com.weltario.sxchatapp.net.entity.Resource
import com.weltario.sxchatapp.repository.ChatRepository
import java.util.UUID

class ChatViewModel : BaseViewModel() {
    /**
     * Created on first access by Kotlin's synchronized lazy delegate, then reused by every method
     * in this class.
     */
    private val repo: ChatRepository by lazy {
        ChatRepository()
    }

    suspend fun deleteMsg(
        messageId: String,
        deleteType: Int = 1,
        isGroup: Boolean = false,
    ): Resource<Any> {
        // isGroup becomes the numeric third argument: true sends 2, false sends 1; deleteType is
        // forwarded unchanged with default 1.
        return launchAwait { repo.deleteMsg(messageId, deleteType, if (isGroup) 2 else 1) }
    }

    suspend fun addCollect(emoji: String): Resource<Any> {
        return launchAwait { repo.addCollect(emoji) }
    }

    /**
     * With the defaults this asks for the first page (index 0) with up to 200 rooms; type defaults
     * to 0.
     */
    suspend fun getMyRoomList(type: Int = 0, pageIndex: Int = 0,pageSize:Int=200): Resource<List<MucRoom>> {
        return launchAwait { repo.getRoomList(type, pageIndex,pageSize) }
    }

    suspend fun getRoomBanedList(
        roomId: String, pageIndex: Int = 0,pageSize:Int=200
    ): Resource<List<MucRoomMember>> {
        // Uses the same paging defaults as getMyRoomList: page index 0, up to 200 members.
        return launchAwait { repo.getRoomBeBanedList(roomId, pageIndex,pageSize) }
    }

    suspend fun createRoom(roomName: String, roomDes: String): Resource<MucRoom> {
        // A random UUID with its four dashes removed leaves 32 hex characters; it is sent as "jid"
        // and is created on the client, not returned by the server first.
        val roomId = UUID.randomUUID().toString().replace("-", "")
        val hashMap = HashMap<String, Any>()
        hashMap["desc"] = roomDes
        hashMap["name"] = roomName
        hashMap["jid"] = roomId
        // Every room created here starts with these four permission keys set to the string "1",
        // not a number or a boolean.
        hashMap["allowInviteFriend"] = "1"
        hashMap["allowUploadFile"] = "1"
        hashMap["allowConference"] = "1"
        hashMap["allowSpeakCourse"] = "1"
        return launchAwait { repo.createRoom(hashMap) }
    }

    suspend fun friendTop(loginUserId: String,friend: Friend): Resource<Void> {
        val map = HashMap<String, Any>()
        map["userId"] = loginUserId
        // Toggle: pin when not pinned yet, unpin otherwise
        map["offlineNoPushMsg"] = if (friend.topTime == 0L) 1 else 0
        // roomFlag 0 selects the one-to-one path, sending toUserId with type "2" to
        // repo.friendTop. Any other value sends roomId with type "1" to repo.roomTop. Both share
        // the userId and offlineNoPushMsg entries set above.
        if (friend.roomFlag == 0) {
            map["toUserId"] = friend.userId
            map["type"] = "2"
            return launchAwait { repo.friendTop(map) }

        } else {
            map["roomId"] = friend.roomId
            map["type"] = "1"
            return launchAwait { repo.roomTop(map) }
        }

    }

    suspend fun addMemberToRoom(
        roomId: String, text: String, version: Int = 1, userId: String = "", type: String = ""
    ): Resource<InviteResult> {
        // userId and type default to empty strings and version defaults to 1; all are passed on as
        // they are.
        return launchAwait { repo.addMemberToRoom(roomId, text, version, userId, type) }
    }


    suspend fun deleteRoomMember(roomId: String, userId: String): Resource<InviteResult> {
        return launchAwait { repo.deleteRoomMember(roomId, userId) }
    }


    suspend fun getRoomInfo(
        roomId: String, pageSize: Int = 1000, autoShow: Boolean = false
    ): Resource<MucRoom> {
        // By default this requests up to 1000 members and passes autoShow false.
        return launchAwait { repo.getRoomInfo(roomId, pageSize, autoShow) }
    }

    suspend fun getRoomFile(roomId: String): Resource<List<FileBean>> {
        return launchAwait { repo.getRoomFile(roomId) }
    }


    suspend fun addRoomFile(
        roomId: String, userId: String, filesize: String, fileUrl: String, filesuffix: String, filename: String
    ): Resource<Any> {
        return launchAwait { repo.addRoomFile(roomId, userId, filesize, fileUrl, filesuffix, filename) }
    }

    //消息免打扰、接口
    suspend fun updateTopOrNotification(
        toUserId: String,
        fromUserId: String,
        isOpen: Int,
        type: Int
    ): Resource<Any> {
        // The repository takes these arguments in a different order (isOpen, toUserId, type,
        // fromUserId) from this method's signature, so keep the mapping when either side changes.
        return launchAwait { repo.updateTopOrNotification(isOpen, toUserId, type, fromUserId) }
    }

    suspend fun getRoomManagerList(roomId: String): Resource<MucRoom> {
        return launchAwait { repo.getRoomManagerList(roomId) }
    }


    suspend fun inviteToRoom(roomId: String, userId: String): Resource<Any> {
        return launchAwait { repo.inviteToRoom(roomId, userId) }
    }


    /**
     * type defaults to 2 and is forwarded unchanged.
     */
    suspend fun addRoomManager(roomId: String, toUserId: String, type: Int = 2): Resource<Any> {
        return launchAwait { repo.addRoomManager(roomId, toUserId, type) }
    }



    suspend fun updateRoomSetting(
        roomId: String, key: String, value: Any
    ): Resource<Any> {
        // value is typed Any, so any setting value reaches the repository without conversion or
        // checks here.
        return launchAwait { repo.updateRoomSetting(roomId, key, value) }
    }

    suspend fun updateRoomSettingMember(
        roomId: String, userId: String, key: String, value: Any
    ): Resource<InviteResult> {
        // Per-member variant of updateRoomSetting; userId selects the member, and the result type
        // is InviteResult rather than Any.
        return launchAwait { repo.updateRoomSettingMember(roomId, userId, key, value) }
    }

    suspend fun deleteRoom(roomId: String): Resource<Any> {
        return launchAwait { repo.deleteRoom(roomId) }
    }


    suspend fun clearRoomHistory(roomId: String): Resource<Any> {
        return launchAwait { repo.clearRoomHistory(roomId) }
    }

    /**
     * startTime is passed as a String; any formatting or parsing is left to the repository.
     */
    suspend fun getRoomNetMessage(roomId: String, startTime: String): Resource<List<ChatRecord>> {
        return launchAwait { repo.getRoomNetMessage(roomId, startTime) }
    }

    suspend fun getNetMessage(userId: String, startTime: String): Resource<List<ChatRecord>> {
        return launchAwait { repo.getNetMessage(userId, startTime) }
    }


    suspend fun getAllNotice(): Resource<AllStationsNotice> {
        return launchAwait { repo.getAllNotice() }
    }

    suspend fun getVersion(clientType: String): Resource<AppUpgradeBean> {
        return launchAwait { repo.getVersion(clientType) }
    }


    suspend fun roomJoin(params: HashMap<String, Any>): Resource<Void> {
        // The caller builds the whole parameter map; this method adds no keys.
        return launchAwait { repo.roomJoin(params) }
    }


}

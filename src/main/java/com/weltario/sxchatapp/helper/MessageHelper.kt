/*
 * Builds outgoing ChatMessage and NewFriendMessage objects for text, image, video, file, call,
 * card, recall, clear-history and blacklist actions, and clears a friend's unread count. Most
 * builders start from buildMsgFromParam, which sets only the type code and sender, and then fill
 * in the recipient and the fields that kind of message needs. Image and video builders read the
 * width and height from the file itself. No builder sends or stores anything, so the caller must
 * deliver the returned object.
 */
package com.weltario.sxchatapp.helper

import android.media.MediaMetadataRetriever
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.im.entity.NewFriendMessage
import com.weltario.sxchatapp.utils.BitmapUtil
import com.weltario.sxchatapp.utils.TimeUtils
import java.io.File
import java.util.UUID

/** 应用层需要用到的一些其他方法 属性 */

object MessageHelper {

    /**
     * 清空与某人的 未读消息数
     *
     * @param hostId  我  自己的id
     * @param friend  好友
     */
    fun clearUnReadNumByFriend(hostId: String, friend: Friend) {
        // The passed Friend object is changed in place, so a caller holding it sees zero at once.
        // The next line clears the stored count through FriendDao for this host and friend.
        friend.unReadNum = 0
        FriendDao.getInstance().markUserMessageRead(hostId, friend.userId)
    }

    /**
     * 获取清空历史记录的消息对象
     *
     * @param fromNickName 发送方昵称
     * @return
     */
    fun getClearHistoryMsgBean(fromUserId: String, toUserId: String, fromNickName: String): ChatMessage {
        val msg = ChatMessage()
        msg.type = 96
        msg.fromUserId = fromUserId
        msg.fromUserName = fromNickName
        msg.toUserId = toUserId
        // A UUID string has 36 characters with four hyphens, so removing them leaves a
        // 32-character hex id, e.g. 123e4567-e89b-12d3-a456-426614174000 becomes
        // 123e4567e89b12d3a456426614174000.
        msg.packetId = UUID.randomUUID().toString().replace("-".toRegex(), "")
        msg.timeSend = TimeUtils.sk_time_current_time()
        return msg
    }

    /**
     * 操作黑名单  添加 取消
     *
     * @param user
     * @param toUserId
     * @param friend
     * @param isAdd
     * @return
     */

    fun getOperateBlackListMsgBean(
        user: User,
        toUserId: String,
        friend: Friend,
        isAdd: Boolean
    ): NewFriendMessage? {
        // isAdd true gives type 507 and false gives 509. The message is created with null content,
        // and the friend as the target.
        val type = if (isAdd) 507 else 509
        return NewFriendMessage.createWillSendMessage(user, type, null, friend)
    }

    /**
     * 添加好友的消息对象
     *
     * @param user   我
     * @param friend 好友
     * @return
     */
    fun getNewFriendWillMsgBean(
        user: User,
        friend: User,
        content: String,
        friendType: Int
    ): NewFriendMessage {
        return NewFriendMessage.createWillSendMessage(user, friendType, content, friend)
    }

    fun getTextMsgBean(
        fromUserId: String, fromUserName: String,
        toUserId: String, toUserName: String, content: String = ""
    ): ChatMessage {
        val message = buildMsgFromParam(1, fromUserId, fromUserName)
        message.toUserId = toUserId
        message.toUserName = toUserName
        message.content = content
        return message
    }

    /**
     * Shared base for the builders below. It sets only type and sender, so the recipient, content,
     * packet id and send time stay unset unless the caller fills them in.
     */
    private fun buildMsgFromParam(msgType: Int, fromUserId: String, fromUserName: String): ChatMessage {
        val message = ChatMessage()
        message.type = msgType
        message.fromUserId = fromUserId
        message.fromUserName = fromUserName
        return message
    }

    fun getCallMsgBean(
        fromUserId: String, fromUserName: String,
        toUserId: String, toUserName: String, msgType: Int, content: String = "", meetUrl: String = ""
    ): ChatMessage {
        val message = buildMsgFromParam(msgType, fromUserId, fromUserName)
        message.toUserId = toUserId
        // With the default empty meetUrl, filePath is not touched and keeps whatever ChatMessage
        // starts with.
        if (meetUrl.isNotEmpty())
            message.filePath = meetUrl
        return message
    }

    fun getImageMsgBean(
        fromUserId: String, fromUserName: String,
        toUserId: String, toUserName: String, file: File, isReadDelete: Boolean = false
    ): ChatMessage {
        val fileLen = file.length()
        val message = buildMsgFromParam(2, fromUserId, fromUserName)
        message.content = ""
        message.toUserId = toUserId
        message.toUserName = toUserName
        val filePath = file.absolutePath
        message.filePath = filePath
        message.fileSize = fileLen.toInt()

        //保存文件宽和高
        val size = BitmapUtil.getImageParamByIntsFile(filePath)
        message.location_x = size[0].toString()
        message.location_y = size[1].toString()
        // Read-and-delete is sent as an int flag: 1 when requested, otherwise 0.
        message.isReadDel = if (isReadDelete) 1 else 0
        return message
    }

    fun getVideoMsgBean(
        fromUserId: String, fromUserName: String,
        toUserId: String, toUserName: String, file: File, isReadDelete: Boolean = false
    ): ChatMessage {
        val fileLen = file.length()
        val message = buildMsgFromParam(6, fromUserId, fromUserName)
        message.content = ""
        message.toUserId = toUserId
        message.toUserName = toUserName
        val retriever = MediaMetadataRetriever()
        // The dimensions are taken from the video's metadata. extractMetadata returns a String, or
        // null when the key is missing, and that value is stored unchanged.
        retriever.setDataSource(file.path)
        val videoWidth = retriever
            .extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
            )

        val videoHeight = retriever
            .extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
            )

        message.location_x = videoWidth
        message.location_y = videoHeight
        message.isReadDel = if (isReadDelete) 1 else 0
        message.filePath = file.absolutePath
        message.fileSize = fileLen.toInt()
        return message
    }

    fun getFileMsgBean(fromUserId: String, fromUserName: String, toUserId: String, toUserName: String, file: File, isReadDelete: Boolean = false): ChatMessage {
        val fileLen = file.length()
        val message = buildMsgFromParam(9, fromUserId, fromUserName)
        message.content = ""
        message.toUserId = toUserId
        message.toUserName = toUserName
        val retriever = MediaMetadataRetriever()
        // A RuntimeException from setDataSource, for example on a file that is not media, is
        // swallowed, and release always runs. As a result this step never stops the message from
        // being built.
        try {
            retriever.setDataSource(file.path)
        } catch (e: RuntimeException) {
        } finally {
            retriever.release()
        }
        message.isReadDel = if (isReadDelete) 1 else 0
        message.filePath = file.absolutePath
        message.fileSize = fileLen.toInt()
        return message
    }

    /**
     * 组装撤回消息对象
     */
    fun getWithDrawMsgBean(fromUserId: String, fromUserName: String, toUserId: String, toUserName: String): ChatMessage {
        // Only sender and recipient are set here. Content is left unset for the caller to fill in.
        val message = buildMsgFromParam(202, fromUserId, fromUserName)
        message.toUserId = toUserId
        message.toUserName = toUserName
        return message
    }

    fun getCardMsgBean(fromUserId: String, fromUserName: String, toUserId: String, toUserName: String): ChatMessage {
        val message = buildMsgFromParam(8, fromUserId, fromUserName)
        message.toUserId = toUserId
        message.toUserName = toUserName
        // For a card message, the recipient's name goes into content and the recipient's id into
        // objectId.
        message.content = toUserName
        message.objectId = toUserId
        return message
    }

}

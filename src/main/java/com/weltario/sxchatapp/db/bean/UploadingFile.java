/*
 * Records, per sending account, a file message whose upload is still under way, by the message's
 * packetId and its receiver. The upload outcome itself is written on the message by
 * ChatMessageDao.updateMessageUploadState.
 */
package com.weltario.sxchatapp.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A file message whose upload has started and not yet finished; msgId is the message's packetId.
 */
@DatabaseTable(tableName = "tb_uploading_file")
public class UploadingFile {

    @DatabaseField(generatedId = true)
    private int id;

    /**
     * userId and msgId are required, so an insert fails when either is null; toUserId may be null.
     */
    @DatabaseField(canBeNull = false)
    private String userId;

    @DatabaseField
    private String toUserId;

    /**
     * Not unique: recording the same packetId twice gives two rows.
     */
    @DatabaseField(canBeNull = false)
    private String msgId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}

/*
 * Stores, per owner account and conversation partner, a start and an end time bounding history
 * that is still to be loaded. Nothing here checks that the start comes before the end or merges
 * overlapping spans.
 */
package com.weltario.sxchatapp.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A span of one conversation's history still to be fetched from the server (roaming).
 */
@DatabaseTable(tableName = "tb_msg_roam_task")
public class MsgRoamTask {

    /**
     * A generated key with no getter. The rows carry no unique constraint, so one conversation can
     * hold several spans at once.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(canBeNull = false)
    private String ownerId;

    @DatabaseField(canBeNull = false)
    private String userId;

    @DatabaseField
    private long startTime;

    @DatabaseField
    private long endTime;

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}

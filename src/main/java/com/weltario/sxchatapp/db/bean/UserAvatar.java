/*
 * Keeps one row per user holding the time of that user's last avatar change.
 */
package com.weltario.sxchatapp.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * When a user's avatar last changed, so that cached images of it can be told stale.
 */
@DatabaseTable(tableName = "tb_user_avatar")
public class UserAvatar {

    /**
     * The primary key: create fails for a userId already stored, while createOrUpdate replaces its
     * time.
     */
    @DatabaseField(id = true)
    private String userId;

    // milliseconds
    @DatabaseField
    private long time;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

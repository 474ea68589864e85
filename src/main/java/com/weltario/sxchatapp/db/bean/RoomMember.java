/*
 * Maps one room member row. With no DatabaseTable annotation, the table name comes from the config
 * that builds the DAO, so the same class serves every room's own table.
 */
package com.weltario.sxchatapp.db.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * A member of one room; each room has its own table (see RoomMemberDao).
 */
public class RoomMember {

    /**
     * A boxed Integer, so a new object has a null id until the insert fills it.
     */
    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private String roomId;

    /**
     * Unique within one room's table: adding the same user twice to one room fails, while that
     * user can still appear in every other room's table.
     */
    @DatabaseField(canBeNull = false, unique = true)
    private String userId;

    @DatabaseField
    private int role;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}

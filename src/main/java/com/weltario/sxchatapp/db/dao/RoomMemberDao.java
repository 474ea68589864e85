/*
 * Gives each room its own member table, named from the room id and created on first use, and
 * caches one RoomMemberDaoImpl per table name in a map guarded by the instance lock. getDao is the
 * single entry point: it builds a table config from RoomMember with the per-room name, creates the
 * table when missing and caches the DAO. deleteRoomMemberTable drops the table and forgets its
 * DAO, so a later call rebuilds both.
 */
package com.weltario.sxchatapp.db.dao;

import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;
import com.weltario.sxchatapp.base.BaseApplication;
import com.weltario.sxchatapp.db.SQLiteHelper;
import com.weltario.sxchatapp.db.bean.RoomMember;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room members, one table per room, each served by a RoomMemberDaoImpl.
 */
public class RoomMemberDao {

    private static RoomMemberDao instance;
    private ConnectionSource connectionSource;
    /**
     * Keyed by table name, not room id, so ids that sanitise to the same name share one table.
     */
    private final Map<String, RoomMemberDaoImpl> daos = new HashMap<>();

    public static RoomMemberDao getInstance() {
        if (instance == null) {
            synchronized (RoomMemberDao.class) {
                if (instance == null) {
                    instance = new RoomMemberDao();
                }
            }
        }
        return instance;
    }

    private RoomMemberDao() {
        SQLiteHelper helper = OpenHelperManager.getHelper(BaseApplication.Companion.getContext(), SQLiteHelper.class);
        connectionSource = helper.getConnectionSource();
    }

    private static String tableName(String roomId) {
        // Every character outside letters, digits and underscore becomes _, e.g. room id "a-b.c"
        // gives room_member_a_b_c, the same name as "a_b_c".
        return ("room_member_" + roomId).replaceAll("[^A-Za-z0-9_]", "_");
    }

    /**
     * Synchronized so two threads cannot both miss the cache and create the same table.
     */
    private synchronized RoomMemberDaoImpl getDao(String roomId) throws SQLException {
        String name = tableName(roomId);
        RoomMemberDaoImpl dao = daos.get(name);
        if (dao == null) {
            DatabaseTableConfig<RoomMember> config = DatabaseTableConfigUtil.fromClass(connectionSource, RoomMember.class);
            config.setTableName(name);
            dao = new RoomMemberDaoImpl(connectionSource, config);
            if (!dao.isTableExists()) {
                TableUtils.createTable(dao);
            }
            daos.put(name, dao);
        }
        return dao;
    }

    /**
     * getDao may create the table only for it to be dropped; true tells dropTable to ignore
     * errors.
     */
    public synchronized void deleteRoomMemberTable(String roomId) {
        if (roomId == null) {
            return;
        }
        try {
            TableUtils.dropTable(getDao(roomId), true);
            // Removed after the drop, so the next getDao recreates an empty table.
            daos.remove(tableName(roomId));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the member's role in the room, adding the member if not stored yet.
     */
    public void updateRoomMemberRole(String roomId, String userId, int role) {
        // Both ids are needed to name the table and find the member.
        if (roomId == null || userId == null) {
            return;
        }
        try {
            RoomMemberDaoImpl dao = getDao(roomId);
            // The first match is reused so createOrUpdate updates it by id; with none a new member
            // is inserted.
            List<RoomMember> members = dao.queryForEq("userId", userId);
            RoomMember member = members.isEmpty() ? new RoomMember() : members.get(0);
            member.setRoomId(roomId);
            member.setUserId(userId);
            member.setRole(role);
            dao.createOrUpdate(member);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Stores chat messages in one SQLite table per conversation, through a process-wide singleton that
 * shares the helper's connection source. getDao builds a DAO per table on first use and caches it
 * by table name; it creates the table only on the save path. Reads and updates on a conversation
 * that has never stored a message therefore return empty results or do nothing. Saves and
 * deletions then call FriendDao so the conversation row follows the table. Every per-message
 * change goes through update(), which matches rows by packetId.
 */
package com.weltario.sxchatapp.db.dao;

import android.text.TextUtils;

import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;
import com.weltario.sxchatapp.base.BaseApplication;
import com.weltario.sxchatapp.db.SQLiteHelper;
import com.weltario.sxchatapp.db.bean.Friend;
import com.weltario.sxchatapp.im.entity.ChatMessage;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat messages, one table per conversation (owner, friend or room jid), made when the first
 * message of the conversation is stored. Storing a message also updates the conversation's row in
 * the friend table (last message, unread count).
 */
public class ChatMessageDao {

    /**
     * Set once by getInstance; from then on the helper's connection stays held for the life of the
     * process.
     */
    private static ChatMessageDao instance;
    private ConnectionSource connectionSource;
    /**
     * Keyed by table name. Read and changed only inside getDao and deleteMessageTable, which both
     * synchronize on this instance.
     */
    private final Map<String, Dao<ChatMessage, Integer>> daos = new HashMap<>();

    public static ChatMessageDao getInstance() {
        if (instance == null) {
            synchronized (ChatMessageDao.class) {
                if (instance == null) {
                    instance = new ChatMessageDao();
                }
            }
        }
        return instance;
    }

    private ChatMessageDao() {
        // Takes the SQLiteHelper from OpenHelperManager, which runs SQLiteHelper.onCreate the
        // first time the database is opened. Every conversation DAO uses this one connection
        // source.
        SQLiteHelper helper = OpenHelperManager.getHelper(BaseApplication.Companion.getContext(), SQLiteHelper.class);
        connectionSource = helper.getConnectionSource();
    }

    /**
     * How often a message of this type is sent again after a failure: none for the types whose
     * file is uploaded first.
     */
    public static int fillReCount(int type) {
        // For example, fillReCount(2) is 0 and fillReCount(1) is 5.
        switch (type) {
            case 2:
            case 3:
            case 4:
            case 6:
            case 9:
                return 0;
            default:
                return 5;
        }
    }

    private static String tableName(String ownerId, String friendId) {
        // Every character outside ASCII letters, digits and underscore becomes an underscore, so
        // any id pair gives a legal table name. For example, owner "100" and friend "a.b@c" give
        // "msg_100_a_b_c".
        return ("msg_" + ownerId + "_" + friendId).replaceAll("[^A-Za-z0-9_]", "_");
    }

    /**
     * The conversation's DAO; null when the table does not exist and create is false.
     */
    private synchronized Dao<ChatMessage, Integer> getDao(String ownerId, String friendId, boolean create) throws SQLException {
        // A null id yields null, which every caller here treats as a conversation with no table.
        if (ownerId == null || friendId == null) {
            return null;
        }
        String name = tableName(ownerId, friendId);
        // A cached DAO means the table was found or made earlier, so the existence check below
        // runs once per table per process unless the table is dropped.
        Dao<ChatMessage, Integer> dao = daos.get(name);
        if (dao != null) {
            return dao;
        }
        // Reads the column layout from ChatMessage's annotations and points it at this
        // conversation's table, so all conversation tables share one schema.
        DatabaseTableConfig<ChatMessage> config = DatabaseTableConfigUtil.fromClass(connectionSource, ChatMessage.class);
        config.setTableName(name);
        // not through DaoManager, which would hand back the DAO of another table of the same class
        dao = new BaseDaoImpl<ChatMessage, Integer>(connectionSource, config) {
        };
        // When the table is missing and create is false, nothing is cached, so a later save still
        // finds it missing and creates it.
        if (!dao.isTableExists()) {
            if (!create) {
                return null;
            }
            TableUtils.createTable(dao);
        }
        daos.put(name, dao);
        return dao;
    }

    /**
     * Stores a message of the conversation; false when it is already stored (same packetId) or
     * cannot be stored.
     */
    public boolean saveNewSingleChatMessage(String ownerId, String friendId, ChatMessage message) {
        try {
            Dao<ChatMessage, Integer> dao = getDao(ownerId, friendId, true);
            if (dao == null) {
                return false;
            }
            // A message without a packetId skips the duplicate check and is always inserted. One
            // whose packetId is already in the table leaves both the table and the friend row
            // untouched.
            if (!TextUtils.isEmpty(message.getPacketId())
                    && dao.queryBuilder().where().eq("packetId", new SelectArg(message.getPacketId())).countOf() > 0) {
                return false;
            }
            dao.create(message);
            // Counts as received only when it is not marked as the owner's own send and its sender
            // is not the owner. With owner "100", a message from "200" not marked mySend is
            // received; one from "100" is not, even with mySend false.
            boolean received = !message.isMySend() && !ownerId.equals(message.getFromUserId());
            // Runs only after the insert succeeded, so the friend row's last message and unread
            // count follow what the table holds.
            FriendDao.getInstance().onMessageSaved(ownerId, friendId, message, received);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized void deleteMessageTable(String ownerId, String friendId) {
        try {
            // With create false, deleting the table of a conversation that never had one does
            // nothing.
            Dao<ChatMessage, Integer> dao = getDao(ownerId, friendId, false);
            if (dao != null) {
                // Removed from the cache before the drop, so the next save for this pair builds a
                // new DAO and creates the table again. The true argument makes dropTable ignore
                // errors.
                daos.remove(tableName(ownerId, friendId));
                TableUtils.dropTable(dao, true);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes one message of the conversation (deleted or withdrawn in the chat); its row then shows
     * the newest message that remains, as if this one had never come.
     */
    public void deleteMessage(String ownerId, String friendId, String packetId) {
        try {
            Dao<ChatMessage, Integer> dao = getDao(ownerId, friendId, false);
            if (dao != null) {
                // Read before the delete, because its sender and time are needed afterwards to
                // work out the unread effect.
                ChatMessage gone = findMsgById(ownerId, friendId, packetId);
                DeleteBuilder<ChatMessage, Integer> builder = dao.deleteBuilder();
                builder.where().eq("packetId", new SelectArg(packetId));
                // If nothing was deleted, or nothing was found beforehand, the friend row stays as
                // it was.
                if (builder.delete() == 0 || gone == null) {
                    return;
                }
                // a received one is unread when fewer received ones came after it than are unread
                long receivedAfter = ownerId.equals(gone.getFromUserId()) ? -1 : dao.queryBuilder().where()
                        .gt("timeSend", new SelectArg(gone.getTimeSend())).and().ne("fromUserId", new SelectArg(ownerId)).countOf();
                // newest is null once the deleted message was the last row, and FriendDao receives
                // that null.
                ChatMessage newest = dao.queryBuilder().orderBy("timeSend", false).queryForFirst();
                // receivedAfter is -1 for the owner's own message. Otherwise it counts later
                // messages from others: with received messages at times 10, 20 and 30 and 2
                // unread, deleting the one at 20 gives 1, which is below 2, so the removed one was
                // unread.
                FriendDao.getInstance().onMessageDeleted(ownerId, friendId, newest, receivedAfter);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row with this packetId, or null when the table is missing, no row matches
     * or the query fails.
     */
    public ChatMessage findMsgById(String ownerId, String friendId, String packetId) {
        try {
            Dao<ChatMessage, Integer> dao = getDao(ownerId, friendId, false);
            if (dao != null) {
                return dao.queryBuilder().where().eq("packetId", new SelectArg(packetId)).queryForFirst();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A page of the conversation: up to pageSize messages sent before beforeTime, newest first,
     * appended to list.
     */
    public List<ChatMessage> getOneGroupChatMessages(List<ChatMessage> list, String ownerId, String friendId, long beforeTime, int pageSize) {
        // Strictly before beforeTime: passing the timeSend of the oldest message already shown
        // gives the next page. With pageSize 20 and beforeTime 1000, it adds at most 20 messages
        // with timeSend below 1000, highest first. The list passed in is returned, grown or
        // unchanged.
        try {
            Dao<ChatMessage, Integer> dao = getDao(ownerId, friendId, false);
            if (dao != null) {
                list.addAll(dao.queryBuilder().orderBy("timeSend", false).limit((long) pageSize)
                        .where().lt("timeSend", beforeTime).query());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Text messages of the conversation that contain keyword, newest first.
     */
    public List<ChatMessage> queryChatMessageByContent(String ownerId, String friendId, String keyword) {
        try {
            Dao<ChatMessage, Integer> dao = getDao(ownerId, friendId, false);
            if (dao != null) {
                // Only types 1 and 94 are searched. The keyword is bound as a parameter inside %
                // wildcards, so an empty keyword matches every message of those types.
                return dao.queryBuilder().orderBy("timeSend", false).where().in("type", 1, 94).and()
                        .like("content", new SelectArg("%" + keyword + "%")).query();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * The messages of the friend's conversation that contain keyword, each as a copy of the friend
     * row whose content is the message text (newest first).
     */
    public List<Friend> queryChatMessageByContent(Friend friend, String keyword) {
        // Each hit becomes a fresh Friend from copyOf, so the caller's row is never changed and
        // several hits from one conversation can sit side by side.
        List<Friend> result = new ArrayList<>();
        for (ChatMessage message : queryChatMessageByContent(friend.getOwnerId(), friend.getUserId(), keyword)) {
            Friend copy = copyOf(friend);
            copy.setContent(message.getContent());
            copy.setType(message.getType());
            copy.setTimeSend(message.getTimeSend());
            result.add(copy);
        }
        return result;
    }

    /**
     * Copies only identity, names, room fields and status. Unread count, pin time and the other
     * fields keep their default zero or null.
     */
    private static Friend copyOf(Friend friend) {
        Friend copy = new Friend();
        copy.setOwnerId(friend.getOwnerId());
        copy.setUserId(friend.getUserId());
        copy.setNickName(friend.getNickName());
        copy.setRemarkName(friend.getRemarkName());
        copy.setRoomFlag(friend.getRoomFlag());
        copy.setRoomId(friend.getRoomId());
        copy.setStatus(friend.getStatus());
        return copy;
    }

    public List<ChatMessage> queryChatMessageByType(String ownerId, String friendId, int type) {
        try {
            Dao<ChatMessage, Integer> dao = getDao(ownerId, friendId, false);
            if (dao != null) {
                // Matches the type exactly, newest first; a missing table gives an empty list.
                return dao.queryBuilder().orderBy("timeSend", false).where().eq("type", type).query();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * A repeated application replaces the stored one: new text and time, and handled = flag.
     */
    public void updateMessageCompanyApply(String ownerId, String friendId, boolean flag, String content, long timeSend, String packetId) {
        // The handled flag is kept in the isDownload column. The new timeSend also moves the
        // message to a new place in the time-ordered pages.
        Map<String, Object> values = new HashMap<>();
        values.put("isDownload", flag);
        values.put("content", content);
        values.put("timeSend", timeSend);
        update(ownerId, friendId, packetId, values);
    }

    /**
     * Progress is stored as given; no range is checked here.
     */
    public void updateMessageUploadSchedule(String ownerId, String friendId, String packetId, int progress) {
        Map<String, Object> values = new HashMap<>();
        values.put("uploadSchedule", progress);
        update(ownerId, friendId, packetId, values);
    }

    /**
     * After an upload: on success the message holds the file URL; a failed upload fails the
     * message.
     */
    public void updateMessageUploadState(String ownerId, String friendId, String packetId, boolean isUpload, String url) {
        Map<String, Object> values = new HashMap<>();
        values.put("isUpload", isUpload);
        // On success, messageState is left as it was. On failure, the content stays unchanged and
        // messageState becomes 2, the failed state.
        if (isUpload) {
            values.put("content", url);
        } else {
            values.put("messageState", 2);
        }
        update(ownerId, friendId, packetId, values);
    }

    /**
     * The send state from the IM channel: 1 delivered, 2 failed.
     */
    public void updateMessageState(String ownerId, String friendId, String packetId, int state) {
        Map<String, Object> values = new HashMap<>();
        values.put("messageState", state);
        update(ownerId, friendId, packetId, values);
    }

    /**
     * The receiver has read the message (read receipt).
     */
    public void updateMessageRead(String ownerId, String friendId, String packetId) {
        Map<String, Object> values = new HashMap<>();
        values.put("isSendRead", true);
        update(ownerId, friendId, packetId, values);
    }

    /**
     * Every row with the packetId gets the listed columns; a conversation with no table is left
     * alone and never created. The map keys must be ChatMessage column names.
     */
    private void update(String ownerId, String friendId, String packetId, Map<String, Object> values) {
        try {
            Dao<ChatMessage, Integer> dao = getDao(ownerId, friendId, false);
            if (dao == null) {
                return;
            }
            UpdateBuilder<ChatMessage, Integer> builder = dao.updateBuilder();
            for (Map.Entry<String, Object> value : values.entrySet()) {
                // String values are bound through SelectArg; the others, booleans and numbers
                // here, are written as literal values.
                builder.updateColumnValue(value.getKey(), value.getValue() instanceof String
                        ? new SelectArg(value.getValue()) : value.getValue());
            }
            builder.where().eq("packetId", new SelectArg(packetId));
            builder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

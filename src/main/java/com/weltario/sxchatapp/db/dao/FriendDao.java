/*
 * Wraps an ORMLite DAO over the friend table behind a lazily built singleton. Every public method
 * catches SQLException, prints it and falls back to null, an empty list, zero or no change. Reads
 * filter by ownerId, so several accounts share one table. Most writes go through ensureFriend,
 * which creates a bare row on first use, then change the loaded Friend and save it with updateRow,
 * while single-column changes use update or updateAllOwners without loading the row.
 * ChatMessageDao calls onMessageSaved and onMessageDeleted so the last message and unread count
 * follow the message table.
 */
package com.weltario.sxchatapp.db.dao;

import android.os.Handler;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.weltario.sxchatapp.base.BaseApplication;
import com.weltario.sxchatapp.bean.AttentionUser;
import com.weltario.sxchatapp.db.SQLiteHelper;
import com.weltario.sxchatapp.db.bean.Friend;
import com.weltario.sxchatapp.db.callback.OnDataBaseLoadListener;
import com.weltario.sxchatapp.im.entity.ChatMessage;
import com.weltario.sxchatapp.im.entity.MucRoom;
import com.weltario.sxchatapp.im.entity.MucRoomMember;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The friend table: one row per (owner, partner), where the partner is a user, a room (its jid) or
 * a system thread ("10001" new friends). Besides the relation it keeps each conversation's last
 * message, unread count and pin time.
 */
public class FriendDao {

    // the new-friends thread, whose unread count is the contacts badge
    private static final String NEW_FRIEND_ID = "10001";

    /**
     * Shared by every method here and public so other classes can run their own queries on the
     * table.
     */
    public Dao<Friend, Integer> friendDao;
    private static FriendDao instance;

    /**
     * Double-checked: the unlocked null test skips the lock once the DAO is built, and the second
     * test inside the lock stops two threads that both saw null from each building one.
     */
    public static FriendDao getInstance() {
        if (instance == null) {
            synchronized (FriendDao.class) {
                if (instance == null) {
                    instance = new FriendDao();
                }
            }
        }
        return instance;
    }

    private FriendDao() {
        try {
            // OpenHelperManager hands out one shared SQLiteHelper, so this DAO and the other DAOs
            // here run on the same connection source.
            SQLiteHelper helper = OpenHelperManager.getHelper(BaseApplication.Companion.getContext(), SQLiteHelper.class);
            friendDao = DaoManager.createDao(helper.getConnectionSource(), Friend.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public Friend getFriend(String ownerId, String friendId) {
        // Null ids return null before any query, so callers such as ensureFriend and
        // onMessageDeleted see a null id exactly as they see a missing row.
        if (ownerId == null || friendId == null) {
            return null;
        }
        try {
            // queryForFirst gives null when nothing matches; if the pair is stored more than once
            // only the first row found is returned, while deleteFriend removes them all.
            return friendDao.queryBuilder().where().eq("ownerId", ownerId).and().eq("userId", friendId).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Contacts: users who are friends (status 2) or notice accounts (status 8).
     */
    public List<Friend> getAllFriends(String ownerId) {
        try {
            QueryBuilder<Friend, Integer> builder = friendDao.queryBuilder();
            // roomFlag 0 and isDevice 0 leave out rooms and device rows, so only person-to-person
            // relations remain.
            builder.where().eq("ownerId", ownerId).and().eq("roomFlag", 0).and().eq("isDevice", 0)
                    .and().in("status", 2, 8);
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The fallback is a mutable ArrayList, which getAllFriendsAndGroup needs for its addAll.
        return new ArrayList<>();
    }

    /**
     * Rooms the owner is still in (not kicked, dissolved or disabled).
     */
    public List<Friend> getAllRooms(String ownerId) {
        try {
            // Only groupStatus 0 is kept; other values set through updateFriendGroupStatus hide
            // the room here without deleting its row.
            return friendDao.queryBuilder().where().eq("ownerId", ownerId).and().eq("roomFlag", 1)
                    .and().eq("groupStatus", 0).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Contacts come first and rooms are appended after them; the two parts are not sorted
     * together.
     */
    public List<Friend> getAllFriendsAndGroup(String ownerId) {
        List<Friend> list = getAllFriends(ownerId);
        list.addAll(getAllRooms(ownerId));
        return list;
    }

    public List<Friend> getAllBlacklists(String ownerId) {
        try {
            // Only user rows (roomFlag 0) with status -1; unlike getAllFriends, device rows are
            // not filtered out.
            return friendDao.queryBuilder().where().eq("ownerId", ownerId).and().eq("roomFlag", 0)
                    .and().eq("status", -1).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * The conversation list: pinned conversations first (latest pin first), then the others by
     * the time of their last message. Without includeEmpty only conversations holding a last
     * message are listed.
     */
    public List<Friend> getNearlyFriendMsg(String ownerId, boolean includeEmpty) {
        try {
            QueryBuilder<Friend, Integer> builder = friendDao.queryBuilder();
            Where<Friend, Integer> where = builder.where().eq("ownerId", ownerId);
            // Rows made bare by ensureFriend or cleared by resetFriendMessage hold no content and
            // are left out until a message arrives.
            if (!includeEmpty) {
                where.and().isNotNull("content");
            }
            // Both orders are descending, so any positive topTime sorts ahead of the unpinned rows
            // at 0; e.g. pins at 500 and 300 come first in that order, then unpinned rows by
            // timeSend, newest first.
            builder.orderBy("topTime", false).orderBy("timeSend", false);
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Unread messages of every conversation, for the message tab badge; the new-friends thread has
     * its own badge.
     */
    public int getMsgUnReadNumTotal(String ownerId) {
        try {
            // queryRawValue gives a long, cast to int; IFNULL turns the NULL that SUM yields for
            // no rows into 0, and the userId filter leaves out the new-friends thread.
            return (int) friendDao.queryRawValue(
                    "SELECT IFNULL(SUM(unReadNum), 0) FROM tb_friend WHERE ownerId = ? AND userId <> ?",
                    ownerId, NEW_FRIEND_ID);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void markUserMessageRead(String ownerId, String friendId) {
        // A direct column update: no row is created, so nothing happens when the conversation has
        // no row.
        update(ownerId, friendId, "unReadNum", 0);
    }

    /**
     * One more unread message in the conversation (the row is made if missing).
     */
    public void markUserMessageUnRead(String ownerId, String friendId) {
        // Unlike markUserMessageRead this loads the row, creating it if missing, increments in
        // memory and writes the whole row back through updateRow.
        Friend friend = ensureFriend(ownerId, friendId);
        if (friend != null) {
            friend.setUnReadNum(friend.getUnReadNum() + 1);
            updateRow(friend);
        }
    }

    /**
     * After the history is cleared: no last message and nothing unread.
     */
    public void resetFriendMessage(String ownerId, String friendId) {
        // No row is created here. Clearing content makes getNearlyFriendMsg without includeEmpty
        // skip the row; timeSend keeps its old value.
        Friend friend = getFriend(ownerId, friendId);
        if (friend != null) {
            friend.setContent(null);
            friend.setType(0);
            friend.setUnReadNum(0);
            updateRow(friend);
        }
    }

    /**
     * Rooms are stored under their jid in userId, so the plain reset covers them.
     */
    public void resetFriendRoomMessage(String ownerId, String roomJid) {
        resetFriendMessage(ownerId, roomJid);
    }

    /**
     * A new last message, also for a conversation that has no row yet (the row is made).
     */
    public void updateLastChatMessage(String ownerId, String friendId, ChatMessage message) {
        // Unlike onMessageSaved, the message replaces the last one whatever its timeSend, and
        // unReadNum is not touched.
        Friend friend = ensureFriend(ownerId, friendId);
        if (friend != null) {
            friend.setContent(message.getContent());
            friend.setType(message.getType());
            friend.setTimeSend(message.getTimeSend());
            updateRow(friend);
        }
    }

    /**
     * Wraps the text in a ChatMessage of type 1 stamped with the current time, so the row sorts by
     * now among unpinned conversations.
     */
    public void updateLastChatMessage(String ownerId, String friendId, String content) {
        ChatMessage message = new ChatMessage();
        message.setType(1);
        message.setContent(content);
        message.setTimeSend(System.currentTimeMillis());
        updateLastChatMessage(ownerId, friendId, message);
    }

    /**
     * Called by ChatMessageDao for each message it stores: the newest message becomes the last
     * one, and a received one counts as unread.
     */
    void onMessageSaved(String ownerId, String friendId, ChatMessage message, boolean received) {
        // A missing row is created first, so a message from a partner not yet stored still opens a
        // conversation.
        Friend friend = ensureFriend(ownerId, friendId);
        if (friend == null) {
            return;
        }
        // The sender's name fills an empty nickname only for received one-to-one messages; in a
        // room the sender is a member, not the row's partner.
        if (friend.getNickName() == null && received && !message.isGroup()) {
            friend.setNickName(message.getFromUserName());
        }
        if (message.isGroup()) {
            // A group message marks the row as a room even when ensureFriend has just made it
            // bare, so roomFlag filters treat it as one.
            friend.setRoomFlag(1);
        }
        // An older message, e.g. timeSend 100 against a stored 200, leaves the last message alone
        // unless the row has no content yet; on a tie (>=) the later-saved message wins.
        if (message.getTimeSend() >= friend.getTimeSend() || friend.getContent() == null) {
            friend.setContent(message.getContent());
            friend.setType(message.getType());
            friend.setTimeSend(message.getTimeSend());
        }
        // Every received message counts as unread, whether or not it became the last one.
        if (received) {
            friend.setUnReadNum(friend.getUnReadNum() + 1);
        }
        updateRow(friend);
    }

    /**
     * Called by ChatMessageDao when a message leaves the conversation: newest (null when none is
     * left) becomes the last one, and the count drops when the gone message was among the unread,
     * i.e. fewer received messages than are unread came after it (receivedAfter, -1 for an own one).
     */
    void onMessageDeleted(String ownerId, String friendId, ChatMessage newest, long receivedAfter) {
        // No row is created: a deletion in a conversation without a row changes nothing.
        Friend friend = getFriend(ownerId, friendId);
        if (friend == null) {
            return;
        }
        // With no message left the content becomes null, which hides the row from
        // getNearlyFriendMsg without includeEmpty; timeSend then keeps its old value.
        friend.setContent(newest == null ? null : newest.getContent());
        friend.setType(newest == null ? 0 : newest.getType());
        if (newest != null) {
            friend.setTimeSend(newest.getTimeSend());
        }
        // The unread ones are the newest unReadNum received messages. Example: unReadNum 3;
        // deleting a received message with 2 received after it means it was the third newest, so
        // the count drops to 2; with 3 after it, it was already read and the count stays. -1 never
        // passes.
        if (receivedAfter >= 0 && receivedAfter < friend.getUnReadNum()) {
            friend.setUnReadNum(friend.getUnReadNum() - 1);
        }
        updateRow(friend);
    }

    /**
     * Adds the friend, or puts it in place of the stored row; the conversation state (last message,
     * unread count, pin) of a stored row is kept when the given one has none.
     */
    public void createOrUpdateFriend(Friend friend) {
        try {
            // Found by (ownerId, userId), not by row id, so a Friend built fresh from server data
            // still finds the stored row.
            Friend old = getFriend(friend.getOwnerId(), friend.getUserId());
            if (old == null) {
                friendDao.create(friend);
                return;
            }
            // A null content means the given row carries no conversation state, so the old one is
            // copied in; timeSend takes the later of the two, e.g. 0 against a stored 1700 keeps
            // 1700, and the old pin is kept only when the new topTime is 0.
            if (friend.getContent() == null) {
                friend.setContent(old.getContent());
                friend.setType(old.getType());
                friend.setUnReadNum(old.getUnReadNum());
                friend.setTimeSend(Math.max(friend.getTimeSend(), old.getTimeSend()));
                if (friend.getTopTime() == 0) {
                    friend.setTopTime(old.getTopTime());
                }
            }
            // Replaced rather than updated, so no column of the old row survives unless copied
            // above.
            friendDao.delete(old);
            friendDao.create(friend);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteFriend(String ownerId, String friendId) {
        try {
            // Every row matching the pair is deleted, conversation state included.
            friendDao.delete(friendDao.queryBuilder().where().eq("ownerId", ownerId).and().eq("userId", friendId).query());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateFriendStatus(String ownerId, String friendId, int status) {
        // Single-column update: the rest of the row stays as it is, and a missing row is not
        // created.
        update(ownerId, friendId, "status", status);
    }

    public void updateFriendGroupStatus(String ownerId, String roomJid, int groupStatus) {
        update(ownerId, roomJid, "groupStatus", groupStatus);
    }

    public void updateRoomTalkTime(String ownerId, String roomJid, long talkTime) {
        update(ownerId, roomJid, "roomTalkTime", talkTime);
    }

    /**
     * Pins the conversation with this partner; topTime orders the pinned ones.
     */
    public void updateTopFriend(String friendId, long timeSend) {
        // updateAllOwners matches on userId only, so the pin changes on every owner's row for this
        // partner, not just the current account's.
        updateAllOwners(friendId, "topTime", timeSend);
    }

    public void resetTopFriend(String friendId) {
        // 0 puts the row back among the unpinned ones, which sort after every positive topTime.
        updateAllOwners(friendId, "topTime", 0L);
    }

    public void updateOfflineNoPushMsgStatus(String friendId, int value) {
        updateAllOwners(friendId, "offlineNoPushMsg", value);
    }

    /**
     * Stores the contact list from the server: each entry becomes or updates a friend row (status
     * 2), keeping the conversation state of rows already there.
     */
    public void addAttentionUsers(final String ownerId, final List<AttentionUser> users, final OnDataBaseLoadListener listener) {
        try {
            // All entries are written in one transaction; an exception from the callable makes
            // TransactionManager roll back every entry stored so far.
            TransactionManager.callInTransaction(friendDao.getConnectionSource(), () -> {
                // The new-friends thread row is made first, so its unread count has a row to land
                // on.
                ensureFriend(ownerId, NEW_FRIEND_ID);
                for (int i = 0; i < users.size(); i++) {
                    AttentionUser user = users.get(i);
                    // Reusing the stored Friend keeps its id, content, unread count and timeSend,
                    // so createOrUpdate updates in place instead of inserting a second row.
                    Friend friend = getFriend(ownerId, user.getToUserId());
                    if (friend == null) {
                        friend = new Friend();
                        friend.setOwnerId(ownerId);
                        friend.setUserId(user.getToUserId());
                    }
                    friend.setNickName(user.getToNickName());
                    friend.setRemarkName(user.getRemarkName());
                    friend.setAccount(user.getAccount());
                    friend.setTimeCreate(user.getCreateTime());
                    friend.setOfflineNoPushMsg(user.getOfflineNoPushMsg());
                    // Unlike createOrUpdateFriend, the server's pin time is written even when it
                    // is 0, so an unpin on the server clears the local pin.
                    friend.setTopTime(user.getOpenTopChatTime());
                    friend.setChatRecordTimeOut(user.getChatRecordTimeOut());
                    friend.setCompanyId(user.getCompanyId());
                    friend.setRoomFlag(0);
                    friend.setStatus(2);
                    friendDao.createOrUpdate(friend);
                    // The count is 1-based, e.g. 1 of 40 after the first entry, and onLoading runs
                    // on the caller's thread inside the transaction.
                    if (listener != null) {
                        listener.onLoading(i + 1, users.size());
                    }
                }
                return null;
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Runs even when the transaction threw, since the exception is caught above.
        if (listener != null) {
            listener.onCompleted();
        }
    }

    /**
     * Stores the owner's rooms from the server on a worker thread; the listener is called through
     * the handler.
     */
    public void addRooms(final Handler handler, final String ownerId, final List<MucRoom> rooms, final OnDataBaseLoadListener listener) {
        // Each saveRoom is its own write with no transaction, so rooms saved before a failure stay
        // saved; the caller must not change the rooms list while this thread walks it.
        new Thread(() -> {
            for (int i = 0; i < rooms.size(); i++) {
                saveRoom(ownerId, rooms.get(i));
                // Copied into a final local because the posted lambda runs later and needs this
                // iteration's number.
                final int progress = i + 1;
                if (listener != null) {
                    handler.post(() -> listener.onLoading(progress, rooms.size()));
                }
            }
            if (listener != null) {
                // Posted after every onLoading, so on the same handler it is delivered last.
                handler.post(listener::onCompleted);
            }
        }, "FriendDao-addRooms").start();
    }

    public void saveRoom(String ownerId, MucRoom room) {
        Friend friend = getFriend(ownerId, room.getJid());
        if (friend == null) {
            friend = new Friend();
            friend.setOwnerId(ownerId);
            friend.setUserId(room.getJid());
        }
        friend.setNickName(room.getName());
        friend.setDescription(room.getDesc());
        friend.setRoomId(room.getId());
        friend.setRoomCreateUserId(room.getUserId());
        friend.setRoomFlag(1);
        friend.setStatus(2);
        // groupStatus goes back to 0, so a room hidden through updateFriendGroupStatus shows in
        // getAllRooms again once the server lists it.
        friend.setGroupStatus(0);
        friend.setIsSecretGroup(room.getIsSecretGroup());
        MucRoomMember member = room.getMember();
        // Without member data the stored role, push setting, talk time, join sequence and pin are
        // kept.
        if (member != null) {
            friend.setRoomRole(member.getRole());
            friend.setOfflineNoPushMsg(member.getOfflineNoPushMsg());
            friend.setRoomTalkTime(member.getTalkTime());
            friend.setJoinSeqNo(member.getJoinSeqNo());
            // The pin time counts only when isOpenTopChat is 1; any other value clears the pin to
            // 0.
            friend.setTopTime(member.getIsOpenTopChat() == 1 ? member.getOpenTopChatTime() : 0);
        }
        try {
            friendDao.createOrUpdate(friend);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private Friend ensureFriend(String ownerId, String friendId) {
        Friend friend = getFriend(ownerId, friendId);
        // Both ids are needed to make a row; with either null the null from getFriend is returned
        // and callers skip their write.
        if (friend == null && ownerId != null && friendId != null) {
            friend = new Friend();
            friend.setOwnerId(ownerId);
            friend.setUserId(friendId);
            try {
                friendDao.create(friend);
            } catch (SQLException e) {
                e.printStackTrace();
                // Null on a failed insert, so callers never update a row that was not stored.
                return null;
            }
        }
        return friend;
    }

    /**
     * update writes every column by the Friend's id, so the object must have come from the table
     * through getFriend or ensureFriend.
     */
    private void updateRow(Friend friend) {
        try {
            friendDao.update(friend);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes matching rows without reading them; column name and value go to the UpdateBuilder as
     * given.
     */
    private void update(String ownerId, String friendId, String column, Object value) {
        if (ownerId == null || friendId == null) {
            return;
        }
        try {
            UpdateBuilder<Friend, Integer> builder = friendDao.updateBuilder();
            builder.updateColumnValue(column, value);
            builder.where().eq("ownerId", ownerId).and().eq("userId", friendId);
            builder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * No ownerId filter: every owner's row for friendId is changed.
     */
    private void updateAllOwners(String friendId, String column, Object value) {
        try {
            UpdateBuilder<Friend, Integer> builder = friendDao.updateBuilder();
            builder.updateColumnValue(column, value);
            builder.where().eq("userId", friendId);
            builder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

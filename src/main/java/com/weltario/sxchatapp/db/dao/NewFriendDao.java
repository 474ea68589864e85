/*
 * Keeps one NewFriendMessage per (ownerId, userId) by matching rows on that pair rather than on
 * the row id. createOrUpdateNewFriend swaps in a whole new message inside a transaction, while
 * ascensionNewFriend and changeNewFriendState change only the state column. The find helper
 * supplies the stored rows for a pair and lets its SQLException reach the caller's catch.
 */
package com.weltario.sxchatapp.db.dao;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.weltario.sxchatapp.base.BaseApplication;
import com.weltario.sxchatapp.db.SQLiteHelper;
import com.weltario.sxchatapp.im.entity.NewFriendMessage;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The new-friends list: per owner the latest request or relation change with each other user.
 */
public class NewFriendDao {

    public Dao<NewFriendMessage, Integer> newFriendDao;
    private static NewFriendDao instance;

    /**
     * Double-checked: the second null test inside the lock stops two threads from each building a
     * DAO.
     */
    public static NewFriendDao getInstance() {
        if (instance == null) {
            synchronized (NewFriendDao.class) {
                if (instance == null) {
                    instance = new NewFriendDao();
                }
            }
        }
        return instance;
    }

    private NewFriendDao() {
        try {
            SQLiteHelper helper = OpenHelperManager.getHelper(BaseApplication.Companion.getContext(), SQLiteHelper.class);
            newFriendDao = DaoManager.createDao(helper.getConnectionSource(), NewFriendMessage.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every row for the pair; callers treat a non-empty list as the existing entry.
     */
    private List<NewFriendMessage> find(String ownerId, String userId) throws SQLException {
        return newFriendDao.queryBuilder().where().eq("ownerId", ownerId).and().eq("userId", userId).query();
    }

    /**
     * The owner's entries, newest first.
     */
    public List<NewFriendMessage> getAllNewFriendMsg(String ownerId) {
        try {
            // orderBy set before where() still applies to the same query, so rows come back by
            // timeSend, newest first.
            return newFriendDao.queryBuilder().orderBy("timeSend", false).where().eq("ownerId", ownerId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * The message becomes the entry for its (owner, user), in place of an older one.
     */
    public void createOrUpdateNewFriend(final NewFriendMessage message) {
        // Both keys are needed because find matches on them; otherwise nothing is stored.
        if (message == null || message.getOwnerId() == null || message.getUserId() == null) {
            return;
        }
        try {
            // Delete and create share one transaction, so a failed create rolls back the delete
            // and the old entry stays.
            TransactionManager.callInTransaction(newFriendDao.getConnectionSource(), () -> {
                newFriendDao.delete(find(message.getOwnerId(), message.getUserId()));
                newFriendDao.create(message);
                return null;
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the entry of this message's (owner, user) to state; stores the message if there is no
     * entry yet.
     */
    public void ascensionNewFriend(NewFriendMessage message, int state) {
        if (message == null || message.getOwnerId() == null || message.getUserId() == null) {
            return;
        }
        try {
            List<NewFriendMessage> stored = find(message.getOwnerId(), message.getUserId());
            // With no entry, the incoming message itself is stored with the new state.
            if (stored.isEmpty()) {
                message.setState(state);
                newFriendDao.create(message);
                return;
            }
            // An existing entry keeps its content and time; only state changes, on every row for
            // the pair.
            UpdateBuilder<NewFriendMessage, Integer> builder = newFriendDao.updateBuilder();
            builder.updateColumnValue("state", state);
            builder.where().eq("ownerId", message.getOwnerId()).and().eq("userId", message.getUserId());
            builder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the state of the entries with this user.
     */
    public void changeNewFriendState(String userId, int state) {
        if (userId == null) {
            return;
        }
        try {
            UpdateBuilder<NewFriendMessage, Integer> builder = newFriendDao.updateBuilder();
            builder.updateColumnValue("state", state);
            // No ownerId filter: the state changes for this user under every owner.
            builder.where().eq("userId", userId);
            builder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

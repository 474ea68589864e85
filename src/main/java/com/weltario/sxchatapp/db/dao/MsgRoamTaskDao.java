/*
 * Deletes roam tasks for a whole account or for one conversation through an ORMLite DAO held by a
 * lazily built singleton; a SQLException is printed and the call returns normally.
 */
package com.weltario.sxchatapp.db.dao;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.weltario.sxchatapp.base.BaseApplication;
import com.weltario.sxchatapp.db.SQLiteHelper;
import com.weltario.sxchatapp.db.bean.MsgRoamTask;

import java.sql.SQLException;

/**
 * Spans of history still to be fetched from the server; dropped with the local history.
 */
public class MsgRoamTaskDao {

    public Dao<MsgRoamTask, Integer> msgRoamTaskDao;
    private static MsgRoamTaskDao instance;

    /**
     * Double-checked: the second null test inside the lock stops two threads from each building a
     * DAO.
     */
    public static MsgRoamTaskDao getInstance() {
        if (instance == null) {
            synchronized (MsgRoamTaskDao.class) {
                if (instance == null) {
                    instance = new MsgRoamTaskDao();
                }
            }
        }
        return instance;
    }

    private MsgRoamTaskDao() {
        try {
            // Built on the shared SQLiteHelper connection source used by the other DAOs.
            SQLiteHelper helper = OpenHelperManager.getHelper(BaseApplication.Companion.getContext(), SQLiteHelper.class);
            msgRoamTaskDao = DaoManager.createDao(helper.getConnectionSource(), MsgRoamTask.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAllMsgRoamTasks(String ownerId) {
        try {
            DeleteBuilder<MsgRoamTask, Integer> builder = msgRoamTaskDao.deleteBuilder();
            // Every task of this owner goes, across all conversations.
            builder.where().eq("ownerId", ownerId);
            builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteFriendMsgRoamTaskList(String ownerId, String friendId) {
        // A null friendId deletes nothing.
        if (friendId == null) {
            return;
        }
        try {
            DeleteBuilder<MsgRoamTask, Integer> builder = msgRoamTaskDao.deleteBuilder();
            builder.where().eq("ownerId", ownerId).and().eq("userId", friendId);
            builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Reads and writes rows of User in the app database through one shared ORMLite DAO, keyed by
 * userId. The instance is created on first use from the Application's context. Each method returns
 * quietly on a null id and only prints SQL errors, so callers see null or no change instead of an
 * exception.
 */
package com.weltario.sxchatapp.db.dao;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.weltario.sxchatapp.base.BaseApplication;
import com.weltario.sxchatapp.db.SQLiteHelper;
import com.weltario.sxchatapp.db.bean.User;

import java.sql.SQLException;

/**
 * Stored users, above all the signed-in one.
 */
public class UserDao {

    public Dao<User, String> userDao;
    private static UserDao instance;

    public static UserDao getInstance() {
        if (instance == null) {
            synchronized (UserDao.class) {
                if (instance == null) {
                    instance = new UserDao();
                }
            }
        }
        return instance;
    }

    private UserDao() {
        try {
            SQLiteHelper helper = OpenHelperManager.getHelper(BaseApplication.Companion.getContext(), SQLiteHelper.class);
            userDao = DaoManager.createDao(helper.getConnectionSource(), User.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a null id, for an id that is not stored and for an SQL error alike.
     */
    public User getUserByUserId(String userId) {
        if (userId == null) {
            return null;
        }
        try {
            return userDao.queryForId(userId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the user as given (new or replacing the stored one).
     */
    public void updateByUser(User user) {
        // A user with no id is skipped, because the id is the key that createOrUpdate matches on.
        if (user == null || user.getUserId() == null) {
            return;
        }
        try {
            userDao.createOrUpdate(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateNickName(String userId, String nickName) {
        if (userId == null) {
            return;
        }
        try {
            UpdateBuilder<User, String> builder = userDao.updateBuilder();
            // SelectArg binds the nickname as a parameter, so quotes in it stay data and are not
            // read as SQL.
            builder.updateColumnValue("nickName", new SelectArg(nickName));
            // Updates only an existing row. For an id that is not stored, nothing is written and
            // no row is created.
            builder.where().idEq(userId);
            builder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Records, for each user id, the time their avatar last changed, in a single shared ORMLite table.
 * saveUpdateTime stamps the current time and getUpdateTime reads it back. A null id, a missing row
 * and an SQL error all read back as 0.
 */
package com.weltario.sxchatapp.db.dao;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.weltario.sxchatapp.base.BaseApplication;
import com.weltario.sxchatapp.db.SQLiteHelper;
import com.weltario.sxchatapp.db.bean.UserAvatar;

import java.sql.SQLException;

/**
 * When each user's avatar last changed; image loading keys its cache on it.
 */
public class UserAvatarDao {

    public Dao<UserAvatar, String> userAvatarDao;
    private static UserAvatarDao instance;

    public static UserAvatarDao getInstance() {
        if (instance == null) {
            synchronized (UserAvatarDao.class) {
                if (instance == null) {
                    instance = new UserAvatarDao();
                }
            }
        }
        return instance;
    }

    private UserAvatarDao() {
        try {
            // The Application must already be created, because getContext throws while its context
            // is unset.
            SQLiteHelper helper = OpenHelperManager.getHelper(BaseApplication.Companion.getContext(), SQLiteHelper.class);
            userAvatarDao = DaoManager.createDao(helper.getConnectionSource(), UserAvatar.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The avatar of this user changed now.
     */
    public void saveUpdateTime(String userId) {
        if (userId == null) {
            return;
        }
        UserAvatar avatar = new UserAvatar();
        avatar.setUserId(userId);
        // Wall-clock milliseconds. createOrUpdate keys on userId, so each user keeps one row, and
        // a later save replaces the earlier time.
        avatar.setTime(System.currentTimeMillis());
        try {
            userAvatarDao.createOrUpdate(avatar);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * When the avatar last changed, 0 if never.
     */
    public long getUpdateTime(String userId) {
        // A null id gives 0, the same as a user whose avatar never changed.
        if (userId == null) {
            return 0;
        }
        try {
            UserAvatar avatar = userAvatarDao.queryForId(userId);
            // queryForId returns null for an unknown id, and that also maps to 0.
            return avatar == null ? 0 : avatar.getTime();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }
}

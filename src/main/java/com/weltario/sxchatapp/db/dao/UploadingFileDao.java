/*
 * Keeps, in the app database, a row for each chat-file upload that is in progress, keyed by owner
 * and message id. One shared instance opens the database helper on first use. createUploadingFile
 * adds the row when an upload starts and deleteUploadingFile drops it, and SQL errors are only
 * printed.
 */
package com.weltario.sxchatapp.db.dao;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.weltario.sxchatapp.base.BaseApplication;
import com.weltario.sxchatapp.db.SQLiteHelper;
import com.weltario.sxchatapp.db.bean.UploadingFile;

import java.sql.SQLException;

/**
 * Uploads of chat files that have started and not finished.
 */
public class UploadingFileDao {

    public Dao<UploadingFile, Integer> uploadingFileDao;
    private static UploadingFileDao instance;

    /**
     * The first call creates the instance, and later calls return the same one.
     */
    public static UploadingFileDao getInstance() {
        if (instance == null) {
            synchronized (UploadingFileDao.class) {
                if (instance == null) {
                    instance = new UploadingFileDao();
                }
            }
        }
        return instance;
    }

    private UploadingFileDao() {
        try {
            // getContext needs BaseApplication to be created already; before that it throws,
            // because the context is still null.
            SQLiteHelper helper = OpenHelperManager.getHelper(BaseApplication.Companion.getContext(), SQLiteHelper.class);
            // If creating the DAO throws, the error is only printed and uploadingFileDao stays
            // null.
            uploadingFileDao = DaoManager.createDao(helper.getConnectionSource(), UploadingFile.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void createUploadingFile(UploadingFile file) {
        try {
            uploadingFileDao.create(file);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row that matches both userId and msgId; when none match, nothing changes.
     */
    public void deleteUploadingFile(String ownerId, String msgId) {
        try {
            DeleteBuilder<UploadingFile, Integer> builder = uploadingFileDao.deleteBuilder();
            builder.where().eq("userId", ownerId).and().eq("msgId", msgId);
            builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

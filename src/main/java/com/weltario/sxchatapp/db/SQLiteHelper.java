/*
 * Opens the app database through ORMLite and makes its fixed tables from the listed bean classes.
 * onUpgrade runs the same creation loop, so raising the version only adds tables that are missing
 * and leaves existing ones as they are.
 */
package com.weltario.sxchatapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.weltario.sxchatapp.db.bean.Friend;
import com.weltario.sxchatapp.db.bean.MsgRoamTask;
import com.weltario.sxchatapp.db.bean.SearchHistory;
import com.weltario.sxchatapp.db.bean.UploadingFile;
import com.weltario.sxchatapp.db.bean.User;
import com.weltario.sxchatapp.db.bean.UserAvatar;
import com.weltario.sxchatapp.im.entity.NewFriendMessage;

import java.sql.SQLException;

/**
 * The app's database. The fixed tables are made on first open; the message table of each
 * conversation and the member table of each room are made on demand by ChatMessageDao and
 * RoomMemberDao.
 */
public class SQLiteHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "sxchatapp.db";
    /**
     * Raising this makes the platform call onUpgrade on devices whose database was made under an
     * older number.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Each class here gets its own table, named by its DatabaseTable annotation. The
     * per-conversation and per-room tables are not listed and are made elsewhere.
     */
    private static final Class<?>[] TABLES = {
            Friend.class, User.class, NewFriendMessage.class, SearchHistory.class,
            UploadingFile.class, UserAvatar.class, MsgRoamTask.class
    };

    // OpenHelperManager builds the helper through this constructor
    public SQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                // IfNotExists lets onUpgrade reuse this loop: tables that already exist keep their
                // rows and their columns, so a field added later to one of these beans gets no
                // column from this loop.
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            // onCreate cannot throw the checked SQLException, so a failed creation surfaces as an
            // unchecked error while the database is being opened.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        onCreate(database, connectionSource);
    }
}

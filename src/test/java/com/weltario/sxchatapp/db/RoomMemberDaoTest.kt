/*
 * Checks that RoomMemberDao keeps one table per room, reading SQLite directly. Setting a member's
 * role writes to room_member_ plus the room id, and a second update overwrites the row rather than
 * adding one. Deleting drops that room's table.
 */
package com.weltario.sxchatapp.db

import com.j256.ormlite.android.apptools.OpenHelperManager
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.dao.RoomMemberDao
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RoomMemberDaoTest {

    @Before
    fun setUp() = resetDatabase()

    /**
     * Runs raw SQL on the helper's readable database and returns the first column of every row as
     * a string; use closes the cursor.
     */
    private fun query(sql: String, vararg args: String): List<String> {
        val db = OpenHelperManager.getHelper(BaseApplication.getContext(), SQLiteHelper::class.java).readableDatabase
        return db.rawQuery(sql, args).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
    }

    @Test
    fun eachRoomKeepsItsMembersRolesUntilItsTableIsDropped() {
        val dao = RoomMemberDao.getInstance()
        dao.updateRoomMemberRole("r1", "u1", 3)
        // Roles 3 and then 2 for u1 in r1 leave a single row with role 2.
        dao.updateRoomMemberRole("r1", "u1", 2)
        dao.updateRoomMemberRole("r2", "u1", 1)
        assertEquals(listOf("2"), query("SELECT role FROM room_member_r1 WHERE userId = ?", "u1"))
        assertEquals(listOf("1"), query("SELECT role FROM room_member_r2"))

        dao.deleteRoomMemberTable("r1")
        val tables = "SELECT name FROM sqlite_master WHERE type = 'table' AND name LIKE 'room_member_%'"
        assertEquals(listOf("room_member_r2"), query(tables))
    }
}

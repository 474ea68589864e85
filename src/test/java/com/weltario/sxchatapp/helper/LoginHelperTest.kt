/*
 * Follows one login through LoginHelper and CoreManager. With no stored user a login is needed,
 * and setLoginUser merges the server result into the stored user and saves the login key. Clearing
 * UserSp makes a login needed again. The test ends with the logout broadcast, read back from
 * Robolectric's record of sent intents.
 */
package com.weltario.sxchatapp.helper

import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.bean.LoginRegisterResult
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.db.resetDatabase
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.sp.UserSp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LoginHelperTest {

    @Test
    fun aLoginIsKeptUntilTheLogoutClearsIt() {
        resetDatabase()
        val context = BaseApplication.getContext()
        val core = CoreManager.getInstance(context)
        assertTrue(LoginHelper.isNeedToLogin(context, core.queryUserInfo(context)))

        // A stored user with a description shows how the merge works. nickName comes from the
        // result, the description survives, and telephone comes from the phone argument.
        UserDao.getInstance().updateByUser(User().apply { userId = "100001"; nickName = "Old"; description = "mine" })
        val result = LoginRegisterResult().apply { userId = "100001"; nickName = "Me"; accessToken = "token"; loginKey = "a2V5" }
        LoginHelper.setLoginUser(context, core, "13800000000", result)

        val user = core.queryUserInfo(context)
        assertEquals(listOf("Me", "mine", "13800000000"), listOf(user.nickName, user.description, user.telephone))
        assertEquals("100001", CoreManager.requireSelf(context).userId)
        assertEquals("a2V5", UserSp.getInstance(context).loginKey)
        assertFalse(LoginHelper.isNeedToLogin(context, user))

        UserSp.getInstance(context).clearUserInfo()
        // The same user object now needs a login, so the check depends on what UserSp holds and
        // not only on the user.
        assertTrue(LoginHelper.isNeedToLogin(context, user))
        LoginHelper.broadcastLogout(context)
        assertEquals(LoginHelper.ACTION_LOGOUT, shadowOf(BaseApplication.instance).broadcastIntents.last().action)
    }
}

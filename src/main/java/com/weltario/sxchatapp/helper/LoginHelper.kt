package com.weltario.sxchatapp.helper

import android.content.Context
import android.content.Intent
import com.weltario.sxchatapp.bean.LoginRegisterResult
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.sp.UserSp

/**
 * The stored login: the session tokens in UserSp and the signed-in user in the user table.
 */
object LoginHelper {

    const val ACTION_LOGOUT = "com.weltario.sxchatapp.action.logout"

    /**
     * Makes the login or registration result the current session; the user row keeps what is
     * already stored about the user (its profile from /user/get) and takes the result's fields.
     */
    fun setLoginUser(
        context: Context,
        coreManager: CoreManager,
        telephone: String?,
        result: LoginRegisterResult
    ): Boolean {
        val userSp = UserSp.getInstance(context)
        userSp.setUserId(result.userId)
        userSp.setAccessToken(result.accessToken)
        userSp.setLoginToken(result.loginToken)
        userSp.setLoginKey(result.loginKey)
        userSp.setHttpKey(result.httpKey)
        val user = UserDao.getInstance().getUserByUserId(result.userId) ?: User()
        user.userId = result.userId
        result.nickName?.let { user.nickName = it }
        result.account?.let { user.account = it }
        result.password?.let { user.password = it }
        (telephone ?: result.telephone)?.let { user.telephone = it }
        UserDao.getInstance().updateByUser(user)
        coreManager.self = user
        return true
    }

    /**
     * True when there is no usable stored session: no user, or no access token.
     */
    fun isNeedToLogin(context: Context, user: User?): Boolean {
        return user == null || UserSp.getInstance(context).getAccessToken("").isEmpty()
    }

    /**
     * Tells the app's screens (MainActivity) that the user logged out.
     */
    fun broadcastLogout(context: Context) {
        context.sendBroadcast(Intent(ACTION_LOGOUT).setPackage(context.packageName))
    }
}

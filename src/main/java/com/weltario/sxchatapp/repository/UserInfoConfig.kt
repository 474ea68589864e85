/*
 * Configures the user-info request so that each User it yields is written to UserDao through
 * updateByUser before it is returned.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

internal object UserInfoConfig : (RequestBuilder<CommonService, BaseData<User>, User>) -> Unit
{
    override fun invoke(builder: RequestBuilder<CommonService, BaseData<User>, User>)
    {
        builder.apply {
            // fromLocalData is ignored, so the update runs for either value of it; the same myUser
            // object is returned unchanged.
            setProcessBean { myUser, fromLocalData ->
                UserDao.getInstance().updateByUser(myUser)
                myUser
            }
        }
    }
}

/*
 * Adds a result step to the privacy-setting request that hands the PrivacySetting back unchanged.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.PrivacySetting
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

internal object UserSettingConfig : (RequestBuilder<CommonService, BaseData<PrivacySetting>, PrivacySetting>) -> Unit
{
    override fun invoke(builder: RequestBuilder<CommonService, BaseData<PrivacySetting>, PrivacySetting>)
    {
        builder.apply {
            // Both parameters are passed through or ignored, so nothing is stored; UserInfoConfig,
            // by contrast, also writes its bean to UserDao.
            setProcessBean { myUser, fromLocalData ->
                myUser
            }
        }
    }
}

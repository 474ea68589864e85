/*
 * Listens for database loading; progress is ignored, and on completion it asks the held
 * MainActivity to fetch groups from the service.
 */
package com.weltario.sxchatapp

import com.weltario.sxchatapp.db.callback.OnDataBaseLoadListener

/**
 * Function: 联系人加载完成后加载群聊列表
 * OnDataBaseLoadListener
 */
class MainActivityContactsLoadListener(private val activity: MainActivity) :OnDataBaseLoadListener {
    override fun onLoading(progressRate: Int, sum: Int) {

    }

    override fun onCompleted() {
        activity.getGroupFromService()
    }
}

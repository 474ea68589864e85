/*
 * Receives database load callbacks but does nothing on either progress or completion.
 */
package com.weltario.sxchatapp

import com.weltario.sxchatapp.db.callback.OnDataBaseLoadListener

/**
 * Function: 加载群聊列表监听器
 * OnDataBaseLoadListener
 */
class MainActivityGroupLoadListener : OnDataBaseLoadListener {
    override fun onLoading(progressRate: Int, sum: Int) {

    }

    override fun onCompleted() {
    }
}

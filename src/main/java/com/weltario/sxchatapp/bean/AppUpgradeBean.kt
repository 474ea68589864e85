/*
 * Mutable holder for an app upgrade record, where @JvmField exposes each property as a plain
 * public field with no getter or setter.
 */
package com.weltario.sxchatapp.bean

class AppUpgradeBean {
    /**
     * 创建时间.
     */
    @JvmField
    var createTime: Long? = 0
    @JvmField
    var versionNo: String? = ""
    @JvmField
    var address: String? = null
    @JvmField
    var zhContent: String? = ""
    @JvmField
    var enContent: String? = ""
    /**
     * This is a non-null Int that reads 0 until a value is assigned.
     */
    @JvmField
    var isForceUpdate: Int = 0
    @JvmField
    var id: String? = ""
    @JvmField
    var userId: String? = ""
    @JvmField
    var desc: String? = null
}

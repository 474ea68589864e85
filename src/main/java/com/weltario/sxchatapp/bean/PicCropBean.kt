/*
 * Mutable crop settings, exposed to Java as plain fields by @JvmField.
 */
package com.weltario.sxchatapp.bean

class PicCropBean {
    @JvmField
    var showGrid = false
    @JvmField
    var isCircle = false
    @JvmField
    var maxScale = 0f
    @JvmField
    var widthAs = 1f
    @JvmField
    var heightAs = 1f
}

/*
 * Navigates from group settings to the QR code page, passing true, the fragment's mToUserId and
 * the room name.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.weltario.sxchatapp.ui.fragments.mine.QRCodeFragment
import com.weltario.sxchatapp.utils.clickEnable

/**
 * 群二维码
 */
internal class QrCodeClickListener(
    private val clickView: View,
    private val fragment: GroupSettingFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (!clickEnable(clickView)) {
            return
        }
        v as LinearLayout
        val controller = fragment.findNavController()
        // A missing id or room becomes an empty string, so navigation still goes ahead with blank
        // values.
        QRCodeFragment.toQRCodePage(
            controller,
            true,
            fragment.mToUserId ?: "",
            fragment.mRoom?.name ?: ""
        )
    }

}

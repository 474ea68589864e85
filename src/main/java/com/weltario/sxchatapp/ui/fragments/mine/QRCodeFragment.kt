/*
 * Draws a QR code for a user or a group and lets the user save the card to the album or share it.
 * initData picks the source. With a roomId it fetches the room and uses its jid and name. Without
 * one it reads isGroup, userId and user_name from the arguments. showCode fills the card, loads
 * the matching avatar and encodes the config website plus an action query into a square bitmap.
 * Saving and sharing both render the cdInfo card view, so the image holds the name and avatar as
 * shown.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentQrcodeBinding
import com.weltario.sxchatapp.helper.SaveUtils
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.utils.ImageUtils
import com.weltario.sxchatapp.utils.loadAvatar
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.ChatViewModel
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import java.io.File

/**
 * 二维码 of a user (userId, user_name) or of a group (isGroup with its jid, or roomId alone), to save
 * to the album or share. The code holds the website with action=user&userId=… or
 * action=group&roomJid=…; ScanFragment reads it back.
 */
class QRCodeFragment : BaseFragment<FragmentQrcodeBinding>() {

    companion object {
        /**
         * For a group the id still goes under the userId key; showCode treats it as the room jid.
         * No roomId is set, so the target draws the code at once.
         */
        fun toQRCodePage(controller: NavController, isGroup: Boolean, id: String, name: String) {
            val bundle = Bundle()
            bundle.putBoolean("isGroup", isGroup)
            bundle.putString("userId", id)
            bundle.putString("user_name", name)
            controller.navigate(R.id.action_to_user_code, bundle)
        }
    }

    private val chatViewModel: ChatViewModel by activityViewModels()

    override fun getViewBinding(): FragmentQrcodeBinding = FragmentQrcodeBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(mBinding.toolbar.root, toStringValue(R.string.str_qrcode), bgColor = R.color.transparent)
    }

    override fun initData() {
        super.initData()
        val args = requireArguments()
        val roomId = args.getString("roomId")
        // Missing id or name arguments become empty strings.
        if (roomId == null) {
            showCode(args.getBoolean("isGroup"), args.getString("userId") ?: "", args.getString("user_name") ?: "")
            return
        }
        // If the room fetch fails or returns no room, the card keeps this creating text and shows
        // no code.
        mBinding.tvScanTips.text = toStringValue(R.string.creating_qr_code)
        viewLifecycleOwner.lifecycleScope.launch {
            chatViewModel.getRoomInfo(roomId).onSuccess { room -> room?.let { showCode(true, it.jid, it.name) } }
        }
    }

    private fun showCode(isGroup: Boolean, id: String, name: String) {
        mBinding.tvUserName.text = name
        mBinding.tvGroupId.text = id
        mBinding.tvScanTips.text = toStringValue(if (isGroup) R.string.str_qrcode_tips_group else R.string.str_format_qrcode_tips)
        if (isGroup) ImageUtils.loadGroupAvatar(requireContext(), id, mBinding.ivAvatar)
        else mBinding.ivAvatar.loadAvatar(requireContext(), id)
        // For a user id abc the content is the website followed directly by
        // "?action=user&userId=abc".
        val content = CoreManager.getInstance(requireContext()).config.website +
                if (isGroup) "?action=group&roomJid=$id" else "?action=user&userId=$id"
        // The same pixel size is used for the matrix and the bitmap, so each matrix cell maps to
        // exactly one pixel.
        val size = AutoSizeUtils.dp2px(requireContext(), 220f)
        // MARGIN 1 keeps a quiet zone one module wide around the code.
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1))
        // Pixels are filled row by row, with index i at x = i % size and y = i / size. With size
        // 300, index 301 is x 1, y 1.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        mBinding.ivQrCode.setImageBitmap(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888))
    }

    override fun initListener() {
        super.initListener()
        mBinding.llSave.safeClick {
            // The toast appears only when saving returns true. A false result shows nothing.
            if (SaveUtils.saveBitmapToAlbum(requireContext(), mBinding.cdInfo.drawToBitmap())) {
                showToast(toStringValue(R.string.tip_saved_qr_code))
            }
        }
        mBinding.llShare.safeClick {
            // Every share overwrites the same cache file. PNG is lossless, so the quality value of
            // 100 has no effect.
            val file = File(requireContext().cacheDir, "qrcode.png")
            file.outputStream().use { mBinding.cdInfo.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            // FileProvider resolves this authority to a provider declared with it, and that
            // provider must cover the cache directory.
            val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", file)
            // The read-grant flag lets the chosen app open the content URI.
            val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(intent, toStringValue(R.string.str_share)))
        }
    }
}

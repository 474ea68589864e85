/*
 * Shows a chat room's shared files and lets members upload more. The room id and upload permission
 * come from the fragment arguments. `loadData` fetches the list through the activity-scoped
 * `ChatViewModel` and hands it to `setList`, which fills the RecyclerView and opens the file
 * detail screen on tap. A file picked in `SelectFileDialog`, or through the system document
 * picker, is uploaded by `UploadHelper`. Its returned URL is then registered with the room by
 * `goShare`, which reloads the list on success.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.adapter.RoomFileAdapter
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.FileBean
import com.weltario.sxchatapp.databinding.FragmentRoomFileBinding
import com.weltario.sxchatapp.dialog.SelectFileDialog
import com.weltario.sxchatapp.helper.UploadHelper
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.viewmodel.ChatViewModel
import kotlinx.coroutines.launch
import java.io.File

class RoomFileFragment : BaseFragment<FragmentRoomFileBinding>() {
    /**
     * Filled by `operateParams`; stays empty when no arguments are set, and `loadData` sends
     * whatever value it holds at call time.
     */
    var roomId = ""
    var allowUp = false
    private val chatViewModel: ChatViewModel by activityViewModels()


    override fun getViewBinding(): FragmentRoomFileBinding {
        return FragmentRoomFileBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        setTitle()

    }

    override fun initData() {
        super.initData()
        loadData()
    }

    private fun loadData() {
        viewLifecycleOwner.lifecycleScope.launch {
            val response = chatViewModel.getRoomFile(roomId)
            if (response.success) {
                val data: List<FileBean> = response.data ?: mutableListOf()
                // On failure or an empty result, the adapter is not touched, so any list already
                // on screen stays as it was.
                if (data.isNotEmpty()) {
                    setList(data.toMutableList())
                }
            }
        }
    }

    /**
     * Builds a new layout manager and adapter on every call, so a reload after an upload replaces
     * the whole list. The adapter gets its own mutable copy of the data.
     */
    fun setList(data: List<FileBean>) {
        mBinding.apply {
            rc.layoutManager = LinearLayoutManager(requireContext())
            val roomFileAdapter = RoomFileAdapter(data.toMutableList())
            rc.adapter = roomFileAdapter
            roomFileAdapter.setOnItemClickListener { adapter, _, position ->
                findNavController().navigate(
                    R.id.action_to_file_detail,
                    bundleOf("fileBean" to adapter.getItem(position)?.apply {
                        // Overwrites `nickname` with `name` on the adapter's own item before it
                        // goes into the bundle, so the stored item changes too.
                        nickname = name
                    })
                )
            }

        }

    }


    private fun setTitle() {
        setStatusBarFull(mBinding.viewStatus, lightMode = false)
        setToolBarStyle(
            mBinding.toolbar.toolbar, getString(R.string.str_group_file),
            true, getString(R.string.upload),
            true, R.color.transparent
        )
    }

    override fun operateParams() {
        super.operateParams()
        arguments?.let {
            roomId = it.getString("roomId", "")
            allowUp = it.getBoolean("allowUpload", false)
        }

    }

    override fun initListener() {
        super.initListener()
        mBinding.toolbar.tvRight.setOnClickListener {

            // Without upload permission, only a toast is shown and no picker opens.
            if (allowUp)
                chooseFile()
            else
                showToast("群主已关闭普通成员上传文件")
        }
    }

    fun chooseFile() {
        SelectFileDialog(requireContext(), object : SelectFileDialog.OptionFileListener {
            override fun option(files: MutableList<File>) {
                if (!files.isNullOrEmpty()) {
                    // Each file is uploaded separately, so every successful upload triggers its
                    // own `addRoomFile` call and list reload.
                    for (file in files) {
                        uploadFiles(file)
                    }
                }
            }

            override fun intent() {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.setType("*/*")
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // Request code 7 must match the check in `onActivityResult`.
                startActivityForResult(intent, 7)
            }
        }).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            // If the URI cannot be turned into a `File`, nothing is uploaded and the user gets no
            // message.
            data?.data?.let { uri ->
                UriUtils.uri2File(uri)?.let { uploadFiles(it) }
            }
        }
    }

    private fun uploadFiles(file: File) {
        val userId = UserSp.getInstance(requireContext()).getUserId("")
        // A failed upload is only logged, and the third callback does nothing.
        UploadHelper.uploadFile2(viewLifecycleOwner, userId, 2,
            file.absolutePath, true, { failedPath ->
                LogUtils.d("上传失败")
            }, { urlPath ->
                LogUtils.d("上传成功")
                goShare(file, urlPath, userId)
            }, {

            })
    }

    private fun goShare(file: File, url: String, loginUserId: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            // `filesize` is the byte count from `File.length()` as text, for example "2048".
            // `filesuffix` is always sent as "-1".
            val response = chatViewModel.addRoomFile(
                roomId = roomId,
                userId = loginUserId,
                filesize = file.length().toString(),
                fileUrl = url,
                filesuffix = "-1",
                filename = file.name
            )
            if (response.success) {
                // The list reloads only when the call succeeds and returns non-null data.
                response.data?.let {
                    loadData()
                }
            }
        }
    }

}

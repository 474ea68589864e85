/*
 * Shows and edits the logged-in user's profile. initData loads the user from UserDao and fills a
 * seven-row list of label/value items and the avatar. A tap on a row opens a popup chosen by the
 * row's position. Each edit sends a one-key map to CommonViewModel.updateUserInfo; on success it
 * rewrites the row, changes the cached user, writes it to UserDao and posts it on the
 * "userInfoUpdate" LiveDataBus channel. The click branches depend on the order in which initData
 * adds rows, so the two must change together. Avatar changes go from the camera or album picker to
 * UploadHelper, then to a delayed reload from a path built from the user id.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.BaseItem
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentMineInfoBinding
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.db.dao.UserAvatarDao
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.helper.PictureHelper
import com.weltario.sxchatapp.helper.UploadHelper
import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.utils.SpaceItemDecoration
import com.weltario.sxchatapp.utils.TimeUtils
import com.weltario.sxchatapp.utils.ImageUtils
import com.weltario.sxchatapp.utils.init
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class MineInfoFragment : BaseFragment<FragmentMineInfoBinding>() {

    /**
     * Rows for the adapter. goAction reads it by click position, and initData clears and refills
     * it each time it runs.
     */
    private val list : MutableList<BaseItem> by lazy{ arrayListOf() }
    private val adapter : MineEditAdapter by lazy{ MineEditAdapter() }
    private val viewModel : CommonViewModel by activityViewModels()

    /**
     * Loaded once, on first access, from UserDao by the cached user id. Edits change this same
     * instance, so later database writes and bus posts carry all earlier edits. If it is null,
     * initData adds no rows.
     */
    val user: User? by lazy {
        UserDao.getInstance().getUserByUserId(UserCache.getUserId(requireContext()))
    }

    /**
     * Login id from UserSp, with an empty default. The avatar upload and avatar reload use it.
     */
    val mLoginUserId by lazy { UserSp.getInstance(requireContext()).getUserId("") }

    override fun getViewBinding(): FragmentMineInfoBinding {
        return FragmentMineInfoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(mBinding.toolbar.root, toStringValue(R.string.user_info), true, null, false, R.color.transparent)
        // Rows are separated by a 1 dp gap converted to pixels.
        mBinding.rc.init(LinearLayoutManager(requireContext()),adapter)
            .addItemDecoration(SpaceItemDecoration(0,ConvertUtils.dp2px(1.0f),false))
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<BaseItem> {
            override fun onClick(adapter: BaseQuickAdapter<BaseItem, *>, view: View, position: Int) {
                goAction(position)
            }
            // Branches by adapter position, not by label: 0 nickname, 1 account, 2 description, 3
            // sex, 4 birthday, 5 code page, matching the add order in initData. Position 6, the
            // phone row, has no branch, so tapping it does nothing.
            private fun goAction(position: Int){
                val item = list[position]
                when(position){
                    0->{
                        XPopup.Builder(requireContext())
                            .asInputConfirm(toStringValue(R.string.edit_nickname),"",item.name){ s->
                                if (s.length>16){
                                    showToast("最多输入16个字符")
                                }else{
                                    // Only the changed field is sent, keyed by the server field
                                    // name.
                                    val params = hashMapOf<String,Any>()
                                    params["nickname"] = s
                                    // The launch is tied to the view lifecycle, so it is cancelled
                                    // if the view is destroyed before the request returns.
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        viewModel.updateUserInfo(params).run {
                                            // A result with neither success nor failure set is
                                            // dropped silently. On failure, a toast appears only
                                            // when the message is non-null.
                                            if (success||failure){
                                                if (success){
                                                    item.content = s
                                                    adapter.notifyItemChanged(position)
                                                    // The cached user and the database change only after
                                                    // the server accepts the edit. A null user skips the
                                                    // field assignment.
                                                    user?.nickName = s
                                                    // Nickname is saved through a field-specific DAO
                                                    // call, while the other edits write the whole user
                                                    // through updateByUser.
                                                    UserDao.getInstance().updateNickName(user?.userId,user?.nickName)
                                                    // Observers of the "userInfoUpdate" channel receive
                                                    // the edited user object.
                                                    LiveDataBus.getInstance().with<User?>("userInfoUpdate").postValue(user)
                                                    showToast("操作成功")
                                                }else{
                                                    message?.let { showToast(it) }
                                                }
                                            }
                                        }
                                    }
                                }
                            }.show()
                    }
                    1->{
                        XPopup.Builder(requireContext())
                            .asInputConfirm(toStringValue(R.string.edit_account),"",item.name){ s->
                                if (s.length>16){
                                    showToast("最多输入16个字符")
                                }else{
                                    val params = hashMapOf<String,Any>()
                                    params["account"] = s
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        viewModel.updateUserInfo(params).run {
                                            if (success||failure){
                                                if (success){
                                                    item.content = s
                                                    adapter.notifyItemChanged(position)
                                                    user?.account = s
                                                    UserDao.getInstance().updateByUser(user)
                                                    LiveDataBus.getInstance().with<User?>("userInfoUpdate").postValue(user)
                                                    showToast("操作成功")
                                                }else{
                                                    message?.let { showToast(it) }
                                                }
                                            }
                                        }
                                    }

                                }
                            }.show()
                    }
                    // Description has no length check, unlike nickname and account.
                    2->{
                        XPopup.Builder(requireContext())
                            .asInputConfirm(toStringValue(R.string.edit_my_nick),"",item.name){ s->
                                val params = hashMapOf<String,Any>()
                                params["description"] = s
                                viewLifecycleOwner.lifecycleScope.launch {
                                    viewModel.updateUserInfo(params).run {
                                        if (success||failure){
                                            if (success){
                                                item.content = s
                                                adapter.notifyItemChanged(position)
                                                user?.description = s
                                                UserDao.getInstance().updateByUser(user)
                                                LiveDataBus.getInstance().with<User?>("userInfoUpdate").postValue(user)
                                                showToast("操作成功")
                                            }else{
                                                message?.let { showToast(it) }
                                            }
                                        }
                                    }
                                }

                            }.show()
                    }
                    3->{
                        XPopup.Builder(requireContext())
                            .asBottomList(toStringValue(R.string.edit_sex), arrayOf("男","女"),object:OnSelectListener{
                                override fun onSelect(index: Int, text: String?) {
                                    // Labels map to stored codes: 男 gives 1, 女 gives 2, anything
                                    // else 0. initData maps codes back and shows 未知 for codes
                                    // other than 1 and 2.
                                    val sexValue = when(text){
                                        "男"->1
                                        "女"->2
                                        else->0
                                    }
                                    // A null label sends nothing.
                                    text?.let{
                                        val params = hashMapOf<String,Any>()
                                        params["sex"] = sexValue
                                        viewLifecycleOwner.lifecycleScope.launch {
                                            viewModel.updateUserInfo(params).run {
                                                if (success||failure){
                                                    if (success){
                                                        item.content = text
                                                        adapter.notifyItemChanged(position)
                                                        user?.sex = sexValue
                                                        UserDao.getInstance().updateByUser(user)
                                                        LiveDataBus.getInstance().with<User?>("userInfoUpdate").postValue(user)
                                                        showToast("操作成功")
                                                    }else{
                                                        message?.let { showToast(it) }
                                                    }
                                                }
                                            }
                                        }

                                    }

                                }
                            }).show()
                    }
                    4->{
                        val timePickerPopup = TimePickerPopup(requireContext())
                            .setTimePickerListener(object : TimePickerListener{
                                override fun onTimeChanged(date: Date?) {

                                }

                                override fun onTimeConfirm(date: Date?, view: View?) {
                                    date?.let {
                                        // The row shows the date formatted by TimeUtils.s_format,
                                        // while the request carries the millisecond value from
                                        // Date.time.
                                        val chooseTime = TimeUtils.s_format.format(date)
                                        val params = hashMapOf<String,Any>()
                                        params["birthday"] = date.time

                                        viewLifecycleOwner.lifecycleScope.launch {
                                            viewModel.updateUserInfo(params).run {
                                                if (success||failure){
                                                    if (success){
                                                        item.content = chooseTime
                                                        adapter.notifyItemChanged(position)
                                                        // Stores milliseconds. initData also accepts
                                                        // second-based values and scales them, so both forms
                                                        // display correctly.
                                                        user?.birthday = date.time
                                                        UserDao.getInstance().updateByUser(user)
                                                        LiveDataBus.getInstance().with<User?>("userInfoUpdate").postValue(user)
                                                        showToast("操作成功")
                                                    }else{
                                                        message?.let { showToast(it) }
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }

                                override fun onCancel() {

                                }
                            })
                        XPopup.Builder(requireContext()).asCustom(timePickerPopup).show()
                    }
                    // Opens the user code screen with the login id, an empty invite_id and isGroup
                    // false. The user is read again from UserDao here rather than from the lazy
                    // field, and an empty name is passed when no user or nickname is found.
                    5->{
                        val loginUserId = UserSp.getInstance(requireContext()).getUserId("")
                        val arg = Bundle()
                        arg.putString("userId",loginUserId)
                        arg.putString("invite_id","")
                        arg.putBoolean("isGroup",false)
                        val user: User? = UserDao.getInstance().getUserByUserId(UserCache.getUserId(requireContext()))
                        arg.putString("user_name",user?.nickName?:"")
                        findNavController().navigate(R.id.action_to_user_code,arg)
                    }
                }
            }

        })
        // An avatar change starts with a choice between camera and album.
        mBinding.ivAvatarUpdate.setOnClickListener {
            showPhotoChoose()
        }

    }

    /**
     * Position 0 opens the camera and position 1 opens the album. The empty title and empty icon
     * array give a plain two-item list.
     */
    private fun showPhotoChoose(){
        XPopup.Builder(requireContext())
            .asBottomList("", arrayOf("拍摄", "相册"), intArrayOf(),
                object :OnSelectListener{
                    override fun onSelect(position: Int, text: String?) {
                        when(position){
                            0->{
                                showChooseCamara()
                            }
                            1->{
                                showChooseThumb()
                            }
                        }
                    }
                }
            ).show()
    }



    /**
     * 相册
     */
    private fun showChooseThumb(){
        // Only the first picked item's realPath is uploaded. An empty result does nothing, and a
        // picker failure shows the upload-failed toast.
        PictureHelper.openThumb(this, true, onSuccess = {
            if (it.isNotEmpty()){
                //获取图片路径
                LogUtils.d("准备上传头像"+it[0].realPath)
                // Uploads with fileType 1 under the login id. On success, it saves the avatar
                // update time for that id and then reloads the avatar view.
                UploadHelper.uploadFile2(
                    viewLifecycleOwner,
                    mLoginUserId,
                    fileType = 1,
                    path = it[0].realPath,
                    onFailure = { showToast("上传失败") },
                    onSuccess = {
                        showToast("上传成功")
                        UserAvatarDao.getInstance().saveUpdateTime(mLoginUserId)
                        refreshAvatar()
                    }
                )
            }
        }, onFailed = {
           showToast("上传失败")
        })
    }

    /**
     * 刷新头像
     */
    private fun refreshAvatar() {
        // The reload runs 500 ms after being posted to the avatar view and uses the same path
        // layout as initData.
        mBinding.ivAvatar.postDelayed({
            mBinding.ivAvatar.apply {
                // The path is head/bucket/id.jpg: head is the SPUtils string under
                // avatarThumbHead, and bucket is the numeric id modulo 10000. For id 123456 that
                // gives head/3456/123456.jpg. toInt throws on an id that is not a number.
                val avatarDir =
                    "${SPUtils.getInstance().getString("avatarThumbHead")}${File.separator}${
                        (mLoginUserId ?: "0").toInt() % 10000
                    }${File.separator}${mLoginUserId ?: ""}.jpg"
                LogUtils.d("avatar==>$avatarDir")
                ImageUtils.loadAvatar(requireContext(), mLoginUserId ?: "", avatarDir, this)
            }
        }, 500)
    }

    /**
     * 拍照
     */
    private fun showChooseCamara(){
        // Same upload flow as the album path, except that cropping is requested after the photo is
        // taken.
        PictureHelper.openCamera(this, needCrop = true, onSuccess = {
            if (it.isNotEmpty()){
                //获取图片路径
                LogUtils.d("准备上传头像"+it[0].realPath)
                UploadHelper.uploadFile2(
                    viewLifecycleOwner,
                    mLoginUserId,
                    fileType = 1,
                    path = it[0].realPath,
                    onFailure = { showToast("上传失败") },
                    onSuccess = {
                        showToast("上传成功")
                        UserAvatarDao.getInstance().saveUpdateTime(mLoginUserId)
                        refreshAvatar()
                    }
                )
            }

        }, onFailed = {
            showToast("上传失败")
        })
    }

    /**
     * Rebuilds every row from the cached user. The add order below defines the positions goAction
     * switches on.
     */
    override fun initData() {
        super.initData()
        user?.let {
            // Clearing first keeps a repeat call from appending a second set of rows.
            if (list.isNotEmpty()) list.clear()
            list.add(BaseItem(toStringValue(R.string.edit_nickname),it.nickName,R.drawable.ic_more_gray))
            list.add(BaseItem(toStringValue(R.string.edit_account),it.account,R.drawable.ic_more_gray))
            list.add(
                BaseItem(
                    toStringValue(R.string.edit_my_nick),
                    it.description?:"",
                    R.drawable.ic_more_gray
                )
            )

            //性别，1是男，2是女
            //生日：秒级时间戳转为毫秒
            var result = it.birthday
            // Values with fewer than 11 digits are treated as seconds: 1700000000 has 10 digits
            // and becomes 1700000000000 ms, while a 13-digit millisecond value is kept as is. Zero
            // or negative leaves the birthday cell empty.
            if(it.birthday.toString().length < 11) result *= 1000


            list.add(BaseItem(toStringValue(R.string.edit_sex), when(it.sex){
                1->"男"
                2->"女"
                else->"未知"
            },R.drawable.ic_more_gray))

            // Formatted as yyyy-MM-dd in the default locale and time zone.
            list.add(BaseItem(toStringValue(R.string.edit_birthday),if (result>0)
                SimpleDateFormat("yyyy-MM-dd").format(Date(result)) else "",R.drawable.ic_more_gray))
            // The code row shows no value; tapping it only navigates.
            list.add(BaseItem(toStringValue(R.string.edit_code),"",R.drawable.ic_more_gray))
            // The phone row passes -1 instead of the arrow icon and has no click branch, so it
            // only displays the number.
            list.add(BaseItem(toStringValue(R.string.edit_phone),it.telephone,-1))
            adapter.notifyDataSetChanged()
            // The avatar path is built as in refreshAvatar. Any exception here, such as toInt
            // failing on a non-numeric id, is swallowed so the rows are still submitted below.
            try {
                mBinding.ivAvatar.apply {
                    val userId = it.userId
                    val avatarDir =
                        "${SPUtils.getInstance().getString("avatarThumbHead")}${File.separator}${
                            (userId ?: "0").toInt() % 10000
                        }${File.separator}${userId ?: ""}.jpg"
                    LogUtils.d("avatar==>$avatarDir")
                    ImageUtils.loadAvatar(requireContext(), userId ?: "", avatarDir, this)
                }
            }catch (e:Exception){
            }
            // Submitting the filled list shows the rows. goAction later reads the same list field
            // by position, so row edits change these items in place.
            adapter.submitList(list)
        }
    }
}

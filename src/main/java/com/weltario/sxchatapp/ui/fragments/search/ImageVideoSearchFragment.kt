/*
 * Lists one conversation's image or video messages in a four-column grid and opens a preview when
 * a cell is tapped. initView reads mSearchType and mSearchObject, which operateParams fills from
 * the arguments. It then queries messages by user, object id and message type, sorts them newest
 * first and copies them into mChatMessage. mChatMessage backs both the adapter and the click
 * handler. The companion builds those arguments with the same keys operateParams reads.
 */
package com.weltario.sxchatapp.ui.fragments.search

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.entity.LocalMedia
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentImageVideoSearchBinding
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.helper.PictureHelper
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.utils.init
import com.weltario.sxchatapp.utils.toStringValue
import java.util.ArrayList
import java.util.Comparator

class ImageVideoSearchFragment : BaseFragment<FragmentImageVideoSearchBinding>() {

    /**
     * Any value other than TYPE_IMAGE takes the video branch in initView.
     */
    private var mSearchType = TYPE_IMAGE
    private var mSearchObject = ""

    /**
     * This list is shared: the adapter is built over it, initView fills it, and tapped positions
     * index into it.
     */
    val mChatMessage by lazy { ArrayList<ChatMessage>() }
    val imageList by lazy { ArrayList<ChatMessage>() }

    val imgUrls by lazy { ArrayList<String>() }
    val mImageVideoAdapter by lazy { ImageVideoAdapter(mChatMessage) }
    val mUserId: String by lazy { UserSp.getInstance(requireContext()).getUserId("") }

    override fun getViewBinding()=FragmentImageVideoSearchBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(
            mBinding.toolbar.root,
            R.string.str_scan.toStringValue(),
            isShowTitle = false,
            bgColor = R.color.transparent
        )
        if (mSearchType == TYPE_IMAGE){
            mBinding.toolbar.toolbar.title = "图片"
            // Message type 2 selects image messages for this user and object id.
            val list = ChatMessageDao.getInstance().queryChatMessageByType(
                mUserId,
                mSearchObject,
                2
            )
            if (!list.isNullOrEmpty()){
                imageList.addAll(list)
            }
            // The comparator subtracts send times and truncates the result to Int, which sorts
            // newest first. For example, o1 at 100.0 and o2 at 250.0 gives 150, so o2 comes first.
            // Gaps under 1 truncate to 0 and count as equal.
            imageList.sortWith(Comparator { o1, o2 -> ((o2.doubleTimeSend - o1.doubleTimeSend).toInt()) })
            mChatMessage.addAll(imageList)
        }else{
            mBinding.toolbar.toolbar.title = "视频"
            // Message type 6 selects the video messages, which are sorted the same way.
            val list = ChatMessageDao.getInstance().queryChatMessageByType(
                mUserId,
                mSearchObject,
                6
            )
            list.sortWith(Comparator { o1, o2 -> ((o2.doubleTimeSend - o1.doubleTimeSend).toInt()) })
            mChatMessage.addAll(list)
        }

        //将视频图片路径加入列表
        if (imgUrls.isNotEmpty()){
            imgUrls.clear()
        }

        for (chatMessage in mChatMessage){
            val imgUrl = chatMessage.content
            imgUrls.add(imgUrl)
        }
        // GridLayoutManager with a span count of 4 lays the cells out four to a row.
        init(mBinding.rc, GridLayoutManager(context,4),mImageVideoAdapter)
        mImageVideoAdapter.submitList(mChatMessage)
    }

    override fun operateParams() {
        super.operateParams()
        arguments?.let {
            // Missing arguments fall back to an image search and an empty object id.
            mSearchType = it.getInt("search_type",TYPE_IMAGE)
            mSearchObject = it.getString("search_objectId","")
        }

    }

    override fun initListener() {
        super.initListener()
        // For an image message, every message in mChatMessage becomes a LocalMedia entry whose
        // position is its index. That way, preview index i matches the tapped cell.
        mImageVideoAdapter.setOnItemClickListener{ _, _, i ->
            if (mChatMessage[i].type==2){
                val selectList = ArrayList<LocalMedia?>()
                mChatMessage.forEachIndexed { index, chatMessage ->
                    val media = LocalMedia()
                    media.path = chatMessage.content
                    media.position = index
                    media.fileName = chatMessage.packetId
                    selectList.add(media)
                }
                // A position of -1 returns without opening the preview.
                if (i==-1){
                    return@setOnItemClickListener
                }
                PictureHelper.toPreviewPhoto(this@ImageVideoSearchFragment, selectList, i)
            }else{
                // Any message that isn't an image opens the preview screen with type 1 and the
                // message content as the url.
                findNavController().navigate(R.id.action_to_preFragment, bundleOf("type" to 1,"url" to mChatMessage[i].content))
            }

        }
    }

    companion object{
        val TYPE_IMAGE=0
        val TYPE_VIDEO=1

        /**
         * The search_type and search_objectId keys here must match the keys operateParams reads.
         */
        fun toImageVideoSearchFragment(navController: NavController, search_type:Int, search_objectId:String){
            navController.navigate(R.id.action_to_image_video_search_fragment, bundleOf("search_type" to search_type,"search_objectId" to search_objectId))
        }
    }

}

/*
 * Shows a pull-to-refresh list of the logged-in user's collected items for one type, which is
 * taken from the "type" argument. The activity-scoped CommonViewModel supplies the data:
 * getCollectList fills the adapter, and cancelCollect removes an item once the call succeeds. A
 * cancel starts from the popup on an item's more icon. Tapping a row previews type 1 as a photo,
 * and opens type 2 at the preview destination with its msg as the url.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.luck.picture.lib.entity.LocalMedia
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentCollectListBinding
import com.weltario.sxchatapp.helper.PictureHelper
import com.weltario.sxchatapp.im.entity.CollectionEvery
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import com.weltario.sxchatapp.widget.popup.CollectMorePopUp
import kotlinx.coroutines.launch

class CollectListFragment : BaseFragment<FragmentCollectListBinding>() {
    companion object {
        /**
         * Stores the type under "type", the key operateParams reads back; when no arguments are
         * set, mType stays 0.
         */
        fun getInstance(type: Int): Fragment {
            val f = CollectListFragment()
            val arg = Bundle()
            arg.putInt("type", type)
            f.arguments = arg
            return f
        }
    }

    private var mType = 0
    /**
     * Page number sent to getCollectList; a pull to refresh sets it back to 0 before reloading.
     */
    private var pageIndex = 0
    private val viewModel: CommonViewModel by activityViewModels()
    /**
     * Lazy so requireContext runs only once loadData first needs it; NONE skips locking, and the
     * value is only read inside lifecycleScope coroutines.
     */
    private val mLoginUserId by lazy(LazyThreadSafetyMode.NONE) { UserCache.getUserId(requireContext()) }

    override fun getViewBinding(): FragmentCollectListBinding =
        FragmentCollectListBinding.inflate(layoutInflater)

    override fun operateParams() {
        super.operateParams()
        arguments?.let {
            mType = it.getInt("type")
        }

    }

    /**
     * Starts empty; loadData replaces its contents and cancelCollect removes single items.
     */
    private var mAdapter = CollectAdapter(mutableListOf())

    override fun initView() {
        super.initView()
        mBinding.ryData.layoutManager = LinearLayoutManager(requireContext())
        mBinding.ryData.adapter = mAdapter


    }

    override fun initListener() {
        super.initListener()
        mBinding.refresh.setOnRefreshListener {
            pageIndex = 0
            loadData()
        }
        // Only the more icon is registered, so the id check is a guard; the popup anchors to that
        // icon, and the callback given to bindData runs the cancel.
        mAdapter.addOnDebouncedChildClick(R.id.iv_more) { adapter, view, position ->
            if (view.id == R.id.iv_more) {
                // The item is read when the popup opens, so a later list change does not point
                // the action at another item.
                val upload = adapter.getItem(position)
                val p = CollectMorePopUp(requireContext())
                p.linkTo(view)
                p.showPopupWindow(view)
                p.bindData {
                    upload?.let {
                        cancelCollect(it, position)
                    }
                }
            }
        }

        mAdapter.setOnDebouncedItemClick { a, _, position ->
            val data = a.getItem(position)
            // A null item or any other type does nothing. For type 1, msg becomes the path of a
            // single image previewed from index 0; for type 2, msg is sent as the url along with
            // type 1.
            when (data?.type) {
                1 -> {
                    PictureHelper.toPreviewPhoto(
                        this@CollectListFragment,
                        mutableListOf(LocalMedia().apply { path = data.msg }), 0
                    )
                }

                2 -> {
                    findNavController().navigate(
                        R.id.action_to_preFragment, bundleOf(
                            "type" to 1,
                            "url" to data.msg
                        )
                    )
                }
            }

        }
    }

    private fun cancelCollect(data: CollectionEvery, position: Int) {
        lifecycleScope.launch {
            // The success callback removes the item object rather than the index, so a row shifted
            // since the popup opened is still matched; a failure shows its message as a toast.
            viewModel.cancelCollect(data.emojiId, data.recordId)
                .customObserver(success = {
                    mAdapter.remove(data)
                }, failure = {
                    showToast(it)
                }, showLoad = false, finish = {})
        }
    }

    override fun initData() {
        super.initData()
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            // A success replaces the whole list with the returned page; finish stops the refresh
            // indicator that a pull started.
            viewModel.getCollectList(mLoginUserId, mType, pageIndex).customObserver(
                success = {
                    mAdapter.submitList(it)
                },
                failure = {

                },
                finish = {
                    mBinding.refresh.finishRefresh()
                }
            )
        }
    }
}

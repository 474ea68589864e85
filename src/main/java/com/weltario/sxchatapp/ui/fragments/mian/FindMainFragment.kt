/*
 * Shows a two-column grid of notes that FindViewModel loads page by page, with a leading
 * load-state adapter that asks for another page through onLoad. The "type" argument chosen in
 * newInstance is read into the view model in initView, before initData starts the first refresh.
 * Every later page request goes through the same getNotes path. After each answered request,
 * hasMorePage decides whether the load-state adapter reports the end of the list.
 */
package com.weltario.sxchatapp.ui.fragments.mian

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter
import com.weltario.sxchatapp.adapter.VideoAdapter
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentFindMineBinding
import com.weltario.sxchatapp.viewmodel.FindViewModel
import kotlinx.coroutines.launch

class FindMainFragment : BaseFragment<FragmentFindMineBinding>() {

    val fViewModel: FindViewModel by viewModels()

    val vAdapter: VideoAdapter by lazy {  VideoAdapter() }

    lateinit var quickAdapterHelper: QuickAdapterHelper

    override fun getViewBinding(): FragmentFindMineBinding {
        return FragmentFindMineBinding.inflate(layoutInflater)
    }
    override fun initView() {
        // The type must be on the view model before initData calls getNotes; it falls back to 1
        // when the bundle lacks the key.
        fViewModel.type = arguments?.getInt("type",1)!!
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(),2)
        quickAdapterHelper = QuickAdapterHelper.Builder(vAdapter)
            .setLeadingLoadStateAdapter(object : LeadingLoadStateAdapter.OnLeadingListener {
                override fun onLoad() {
                    getNotes(false)
                }
            }).build()
        mBinding.recyclerView.adapter = quickAdapterHelper.adapter
    }

    override fun initData() {
        getNotes(true)
    }

    var hasMorePage = true
    /**
     * A page counts as full when its item count reaches fViewModel.pageSize; with pageSize 20, a
     * page of 20 items keeps paging on, while a page of 12 ends it.
     */
    private fun getNotes(isRefresh:Boolean){
        lifecycleScope.launch {
            // type 0 lists the user's own notes
            val result = if(fViewModel.type!=0){
                fViewModel.getNotes(isRefresh,fViewModel.type)
            }else{
                fViewModel.getMyNotes(isRefresh,1)
            }
            // Results that are neither success nor failure change neither the list nor the load
            // state.
            if(result.success||result.failure){
                if(result.success){
                    if(result.data?.data.isNullOrEmpty()){
                        hasMorePage = false
                    }else{
                        hasMorePage = (result.data?.data?.size?:0) >= fViewModel.pageSize
                        // Page 1 replaces the whole list so a refresh drops old items; later pages
                        // append.
                        if(fViewModel.pageIndex == 1){
                            vAdapter.submitList(result.data!!.data)
                        }else{
                            vAdapter.addAll(result.data!!.data)
                        }
                    }
                }else{
                    hasMorePage = false
                }
                // NotLoading(true) marks the end, so the leading adapter stops calling onLoad.
                quickAdapterHelper.leadingLoadState = LoadState.NotLoading(!hasMorePage)
            }
        }
    }

    companion object{
        @JvmStatic
        fun newInstance(type:Int): FindMainFragment {
            val fragment = FindMainFragment()
            val bundle = Bundle()
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }

}

/*
 * Hosts one GroupListFragment per GroupType in a ViewPager2, with TabLayoutMediator naming each
 * tab from titles.
 */
package com.weltario.sxchatapp.ui.fragments.contact

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentGroupBinding

/**
 * My groups: one GroupListFragment page each for the rooms I created, manage and joined.
 */
class GroupFragment : BaseFragment<FragmentGroupBinding>() {
    private val types = GroupListFragment.GroupType.entries
    /**
     * titles is matched to types by position, so it must list the names in GroupType's declaration
     * order and have at least as many entries.
     */
    private val titles = listOf("我创建的", "我管理的", "我加入的")

    override fun getViewBinding(): FragmentGroupBinding = FragmentGroupBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(mBinding.toolbar.toolbar, getString(R.string.str_group), bgColor = R.color.transparent)
        mBinding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount() = types.size
            // Pages go to childFragmentManager, so this fragment owns them; each position builds a
            // new instance for its type.
            override fun createFragment(position: Int): Fragment = GroupListFragment.getInstance(types[position])
        }
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position -> tab.text = titles[position] }.attach()
    }
}

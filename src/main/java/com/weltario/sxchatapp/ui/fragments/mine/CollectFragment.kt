/*
 * Hosts a tabbed pager of collection lists, with one CollectListFragment per message type.
 * initView builds seven fragments for types 0–5 and 7 that only carry their type argument, then
 * hands them to CollectPageAdapter. It links the pager to the tab layout so that tab i shows
 * tabList[i].
 */
package com.weltario.sxchatapp.ui.fragments.mine

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentCollectBinding
import com.weltario.sxchatapp.utils.toStringValue

class CollectFragment : BaseFragment<FragmentCollectBinding>() {
    private val mLoginUserId: String by lazy(LazyThreadSafetyMode.NONE) {
        UserCache.getUserId(requireContext())
    }
    private val tabList =
        listOf(
            R.string.s_all.toStringValue(),
            R.string.s_image.toStringValue(),
            R.string.s_video.toStringValue(),
            R.string.s_file.toStringValue(),
            R.string.voice.toStringValue(),
            R.string.s_text.toStringValue(),
            R.string.s_link.toStringValue()
        )
    private val mFragmentList: MutableList<Fragment> = ArrayList()



    override fun getViewBinding(): FragmentCollectBinding {
        return FragmentCollectBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        mBinding.viewStatus.setStatusBarFull()
        mBinding.toolbar.root.setToolBarStyle(
            R.string.str_mine_collect.toStringValue(),
            true,
            color = R.color.transparent
        )
        // Clearing first stops a repeated initView from appending a second set of seven pages.
        mFragmentList.clear()
        mFragmentList.add(CollectListFragment.getInstance(0))
        mFragmentList.add(CollectListFragment.getInstance(1))
        mFragmentList.add(CollectListFragment.getInstance(2))
        mFragmentList.add(CollectListFragment.getInstance(3))
        mFragmentList.add(CollectListFragment.getInstance(4))
        mFragmentList.add(CollectListFragment.getInstance(5))
        // There is no type 6 page, so the seventh position, under the link tab, maps to type 7.
        mFragmentList.add(CollectListFragment.getInstance(7))
        // Passing this fragment ties the pages to its child fragment manager and lifecycle.
        val pageAdapter = CollectPageAdapter(this,
            mFragmentList
        )
        mBinding.viewPager.adapter = pageAdapter
        // The adapter must be set before attach(). Labels pair with pages by index, so tabList
        // must keep the same order as mFragmentList.
        TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager
        ) { tab: TabLayout.Tab, i: Int -> tab.text = tabList[i]
        }.attach()
    }

    /**
     * Serves pages by position, with the type of the pre-built page there. Each request returns a
     * new fragment instance, so a recreated page does not reuse an earlier one.
     */
    inner class CollectPageAdapter(fm: Fragment, fragmentList: List<Fragment>) :
        FragmentStateAdapter(fm) {
        private val pageList: List<Fragment> = fragmentList
        override fun getItemCount(): Int {
            return pageList.size
        }

        override fun createFragment(position: Int): Fragment {
            // requireArguments throws if a pre-built page has no arguments. For example, position
            // 6 reads type 7.
            return CollectListFragment.getInstance(pageList[position].requireArguments().getInt("type"))
        }
    }
}

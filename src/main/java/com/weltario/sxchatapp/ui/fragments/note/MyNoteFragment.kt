/*
 * Shows a tab bar above a horizontal pager of note pages, plus a button that opens the
 * note-creation screen. The pages and the tab titles both come from this fragment's own
 * FindViewModel, but from two separate collections, so a title matches its page only because they
 * share an index. initTab installs the pager adapter and the indicator's navigator, then
 * bindViewPage2 passes pager movement on to the indicator. Tapping a title moves the pager, and
 * the indicator then follows through that same callback.
 */
package com.weltario.sxchatapp.ui.fragments.note

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentMyNoteBinding
import com.weltario.sxchatapp.utils.clickEnable
import com.weltario.sxchatapp.utils.triggerDelay
import com.weltario.sxchatapp.viewmodel.FindViewModel
import com.weltario.sxchatapp.widget.BoldColorPageTitleView
import com.weltario.sxchatapp.widget.magicindicator.CommonNavigator
import com.weltario.sxchatapp.widget.magicindicator.MagicIndicator
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import me.jessyan.autosize.utils.AutoSizeUtils

class MyNoteFragment : BaseFragment<FragmentMyNoteBinding>() {
    val mViewModel: FindViewModel by viewModels()

    override fun getViewBinding(): FragmentMyNoteBinding {
        return FragmentMyNoteBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initTitle()
        initTab()
    }

    override fun initListener() {
        val trigger = mBinding.stvSend
        // The delay is set before the listener is attached, so clickEnable() already has it on the
        // first tap; navigation runs only when that check returns true.
        trigger.triggerDelay = 600
        trigger.setOnClickListener {
            if (trigger.clickEnable()) {
                findNavController().navigate(R.id.action_to_create_note)
            }
        }
    }

    private fun initTitle() {
        setStatusBarFull(mBinding.viewStatus, fitNavigationBar = true)
        setToolBarStyle(
            toolbar = mBinding.toolbar.toolbar,
            showBack = false,
            bgColor = R.color.transparent,
            showRight = true,
            rightRes = R.mipmap.right_more
        )
    }

    private fun initTab() {
        // Passing childFragmentManager and this fragment's lifecycle makes the page fragments
        // children of this screen, created and restored by the adapter as the user pages.
        mBinding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return mViewModel.mMyNoteFragments.size()
            }

            override fun createFragment(position: Int): Fragment {
                // Each stored entry is cast to Fragment, so an entry of another type throws
                // ClassCastException here; position always stays below the count returned just
                // above.
                return mViewModel.mMyNoteFragments[position] as Fragment
            }
        }
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count is read from mMyNoteTabs, while the page count above comes from
                // mMyNoteFragments; if the two sizes differ, titles and pages no longer line up.
                return mViewModel.mMyNoteTabs.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                // The !! throws if the navigator ever passes a null context.
                val commonPagerTitleView = BoldColorPageTitleView(context!!)
                commonPagerTitleView.text = mViewModel.mMyNoteTabs[index]
                commonPagerTitleView.normalColor = ContextCompat.getColor(context, R.color.Grey_400)
                commonPagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.main_color)
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                // A tap only changes the pager's page; the title colours and the indicator line
                // are updated afterwards by the page-change callback registered in bindViewPage2.
                commonPagerTitleView.setOnClickListener {
                    mBinding?.viewPager?.setCurrentItem(index)
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The corner radius is given as 2 dp and converted to pixels before it is
                // assigned.
                indicator.roundRadius = AutoSizeUtils.dp2px(context, 2f).toFloat()
                // A list with a single colour gives the line the same colour under every tab.
                indicator.colors = mutableListOf(ContextCompat.getColor(context, R.color.main_color))
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        })
        // The navigator is attached before binding, so the pager's first events already have a
        // navigator to act on.
        mBinding.tabHome.navigator = commonNavigator
        bindViewPage2(mBinding.tabHome, mBinding.viewPager)
    }

    private fun bindViewPage2(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        // Events flow only from pager to indicator here; the indicator changes pages only through
        // the title click handlers in initTab.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}

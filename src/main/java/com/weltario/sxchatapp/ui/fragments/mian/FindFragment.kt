/*
 * Shows the tab fragments held in FindViewModel in a ViewPager2, with a tab strip of titles from
 * the same view model above it. The pager and the strip are linked both ways. Tapping a title sets
 * the pager's current item. The pager's page callback passes scroll, selection and state events
 * back to the strip, so its line indicator follows a swipe. The fragment list and the title list
 * are separate, so they must keep the same order and length for title i to match page i. The
 * person icon opens the note center.
 */
package com.weltario.sxchatapp.ui.fragments.mian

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
import com.weltario.sxchatapp.databinding.FragmentFindBinding
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.viewmodel.FindViewModel
import com.weltario.sxchatapp.widget.BoldColorPageTitleView
import com.weltario.sxchatapp.widget.magicindicator.CommonNavigator
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The find tab: the notes feed in three pages (discover, friends, same city).
 */
class FindFragment : BaseFragment<FragmentFindBinding>() {
    /**
     * viewModels() scopes this to the fragment, so the tab fragments and titles outlive a
     * recreated view but not the fragment itself.
     */
    val mViewModel: FindViewModel by viewModels()

    override fun getViewBinding(): FragmentFindBinding = FragmentFindBinding.inflate(layoutInflater)

    override fun initView() {
        setStatusBarFull(mBinding.viewStatus)
        // The adapter uses childFragmentManager and the view's lifecycle, so pages belong to this
        // fragment's current view. createFragment returns the instance stored in the view model at
        // that position rather than building a new one.
        mBinding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount(): Int = mViewModel.mArrayTabFragments.size()

            override fun createFragment(position: Int): Fragment = mViewModel.mArrayTabFragments[position]
        }
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            // The count comes from mProjectTabs, not from the fragment list the pager counts, so
            // both lists must grow and shrink together.
            override fun getCount(): Int = mViewModel.mProjectTabs.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                // Each title is grey when idle, main_color when selected and 16 dp in text size.
                // Its click moves the pager to the same index, and the pager then tells the strip
                // through the callback registered below.
                val titleView = BoldColorPageTitleView(context!!)
                titleView.text = mViewModel.mProjectTabs[index]
                titleView.normalColor = ContextCompat.getColor(context, R.color.Grey_400)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.main_color)
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                titleView.setOnClickListener { mBinding.viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The 2 dp corner radius is converted to pixels. In wrap-content mode the line's
                // width follows the title content instead of the whole tab.
                indicator.roundRadius = AutoSizeUtils.dp2px(context, 2f).toFloat()
                indicator.colors = mutableListOf(ContextCompat.getColor(context, R.color.main_color))
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        })
        // Setting the navigator makes the strip build its titles and indicator from the adapter
        // above.
        mBinding.tabHome.navigator = commonNavigator
        // the indicator follows the pager's swipes
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mBinding.tabHome.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                mBinding.tabHome.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                mBinding.tabHome.onPageScrollStateChanged(state)
            }
        })
    }

    override fun initListener() {
        mBinding.ivPerson.safeClick { findNavController().navigate(R.id.action_to_note_center) }
    }
}

/*
 * Shows a four-column grid of chat action items above the input bar and reports taps to one
 * listener. bindData picks the item list and registers a debounced click handler, which maps each
 * tapped item to a listener callback by comparing its display name with string resources. The
 * panel takes the keyboard height and reapplies it on every visibility change, and reset hides it
 * on the next message-loop pass.
 */
package com.weltario.sxchatapp.widget.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.databinding.ItemMorePanelListBinding
import com.weltario.sxchatapp.databinding.LayoutMorePanelBinding
import com.weltario.sxchatapp.utils.getKeyboardHeight
import com.weltario.sxchatapp.utils.toStringValue

/**
 *  @class CMorePanel
 *  @description 更多Panel
 */
class CMorePanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), IPanel {
	/**
	 * Passing this as the parent attaches the inflated layout directly inside this FrameLayout.
	 */
	private val mBinding = LayoutMorePanelBinding.inflate(LayoutInflater.from(context), this)

	/**
	 * Starts empty, so the grid shows nothing until bindData submits a list.
	 */
	private val mAdapter = MorePanelAdapter(mutableListOf())

	/**
	 * Holds a single listener; until addMorePanelListener is called, taps are dropped silently.
	 */
	private var mPanelListener: MorePanelListener? = null

	interface MorePanelListener {
		fun onClickThumb()

		fun onClickVideo()

		fun onClickCollect()

		fun onClickAudio()

		fun onClickCard()

		fun onClickFile()
	}

	private val mMorePanelInvisibleRunnable = Runnable {
		visibility = View.GONE
	}

	/**
	 * On every show or hide, width is reset to MATCH_PARENT and height to the keyboard height;
	 * assigning layoutParams back makes the new size take effect.
	 */
	override fun onVisibilityChanged(changedView: View, visibility: Int) {
		super.onVisibilityChanged(changedView, visibility)
		layoutParams = layoutParams.also {
			it.width = ViewGroup.LayoutParams.MATCH_PARENT
			it.height = getPanelHeight()
		}
	}

	/**
	 * Runs after mBinding and mAdapter, which are declared above it, have been initialized.
	 */
	init {
		init()
	}


	private fun init() {
		// With five items the grid lays out as one full row of four and a second row holding one
		// item.
		mBinding.ryMore.layoutManager = QuickGridLayoutManager(context, 4)
		mBinding.ryMore.adapter = mAdapter
	}


	data class PanelMoreItem(
		val itemName: String,
		val itemRes: Int
	)

	private val singleItems = listOf(
		PanelMoreItem(toStringValue(R.string.chat_poto), R.drawable.ic_panel_photo),
		PanelMoreItem(toStringValue(R.string.chat_camera), R.drawable.ic_panel_camera),
		PanelMoreItem(toStringValue(R.string.chat_collection), R.drawable.ic_panel_collect),
		PanelMoreItem(toStringValue(R.string.chat_card), R.drawable.ic_panel_card),
		PanelMoreItem(toStringValue(R.string.chat_file), R.drawable.ic_panel_file),
	)

	private val groupItems = listOf(
		PanelMoreItem(toStringValue(R.string.chat_poto), R.drawable.ic_panel_photo),
		PanelMoreItem(toStringValue(R.string.chat_camera), R.drawable.ic_panel_camera),
		PanelMoreItem(toStringValue(R.string.chat_collection), R.drawable.ic_panel_collect),
		PanelMoreItem(toStringValue(R.string.chat_card), R.drawable.ic_panel_card),
		PanelMoreItem(toStringValue(R.string.chat_file), R.drawable.ic_panel_file),
	)

	/**
	 * Calling this again replaces the shown list and the click handler.
	 */
	fun bindData(isGroup: Boolean) {
		if (!isGroup) {
			mAdapter.submitList(singleItems)
		} else {
			mAdapter.submitList(groupItems)
		}

		/**
		 * Debouncing ignores rapid repeat taps; getItem can yield null, which handleClickAction
		 * ignores.
		 */
		mAdapter.setOnDebouncedItemClick { baseQuickAdapter, _, i ->
			val item = baseQuickAdapter.getItem(i)
			handleClickAction(item)
		}
	}

	/**
	 * Matches by visible name, e.g. an item named with the chat_camera string triggers
	 * onClickVideo; a name matching no branch does nothing.
	 */
	private fun handleClickAction(item: PanelMoreItem?) {
		item?.let {
			when {
				it.itemName == toStringValue(R.string.chat_poto) -> mPanelListener?.onClickThumb()
				it.itemName == toStringValue(R.string.chat_camera) -> mPanelListener?.onClickVideo()
				it.itemName == toStringValue(R.string.chat_collection) -> mPanelListener?.onClickCollect()
				it.itemName == toStringValue(R.string.chat_with_video) -> mPanelListener?.onClickAudio()
				it.itemName == toStringValue(R.string.chat_card) -> mPanelListener?.onClickCard()
				it.itemName == toStringValue(R.string.chat_file) -> mPanelListener?.onClickFile()
			}
		}
	}

	override fun reset() {
		// A zero delay still defers hiding until the current message has been handled.
		postDelayed(mMorePanelInvisibleRunnable, 0)
	}

	override fun getPanelHeight(): Int {
		return getKeyboardHeight()
	}

	class MorePanelAdapter(data: MutableList<PanelMoreItem>) : BaseQuickAdapter<PanelMoreItem, MorePanelAdapter.ItemViewHolder>(data) {

		/**
		 * A null item gets null text and keeps whatever image the recycled view last had.
		 */
		override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: PanelMoreItem?) {
			holder.binding.tvItem.text = item?.itemName
			item?.apply {
				holder.binding.ivItem.setImageResource(itemRes)
			}
		}

		override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
			return ItemViewHolder(parent)
		}

		/**
		 * Inflated with attachToParent false because RecyclerView attaches item views itself.
		 */
		class ItemViewHolder(parent: ViewGroup, val binding: ItemMorePanelListBinding = ItemMorePanelListBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
	}

	/**
	 * 添加更多Panel的监听器
	 * @param listener 监听器
	 */
	fun addMorePanelListener(listener: MorePanelListener) {
		// Replaces any earlier listener rather than adding to it.
		mPanelListener = listener
	}

}

package com.weltario.sxchatapp.widget.keyboard

/**
 *  @interface IInputPanel
 *  @description 键盘相关接口
 */
interface IInputPanel : IPanel {
	/**
	 * 键盘关闭时的回调，必须保证在键盘收起时调用。
	 */
	fun onSoftKeyboardClosed()

	/**
	 * 键盘弹起时的回调，必须保证在键盘弹起时调用。
	 */
	fun onSoftKeyboardOpened()

	/**
	 * 设置输入法面板状态监听器
	 */
	fun setOnInputStateChangedListener(listener: OnInputPanelStateChangedListener?)

	/**
	 * 设置布局动画处理监听器
	 */
	fun setOnLayoutAnimatorHandleListener(listener: ((PanelType, PanelType, Float, Float) -> Unit)?)
}

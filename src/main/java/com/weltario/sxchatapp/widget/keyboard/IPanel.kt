/*
 * Contract for keyboard-area panels: resetting them and reporting their height.
 */
package com.weltario.sxchatapp.widget.keyboard

interface IPanel {

	/**
	 * 重置输入面板
	 **/
	fun reset()

	/**
	 * 获取面板高度
	 **/
	fun getPanelHeight(): Int
}

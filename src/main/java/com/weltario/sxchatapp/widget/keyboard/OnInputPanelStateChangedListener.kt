/*
 * KeyboardHelper implements it and acts only on the emoji and more callbacks.
 */
package com.weltario.sxchatapp.widget.keyboard

/**
 * Told by the input panel which panel the user has just asked for.
 */
interface OnInputPanelStateChangedListener {
    fun onShowInputMethodPanel()

    fun onShowVoicePanel()

    fun onShowExpressionPanel()

    fun onShowMorePanel()
}

/*
 * KeyboardHelper compares the target against EXPRESSION and MORE to reset the other panels.
 */
package com.weltario.sxchatapp.widget.keyboard

/**
 * What shows below the input bar: nothing, the soft keyboard, the emoji panel, the more panel, or
 * the hold-to-talk button (VOICE) or the muted bar (MUTE), which take no room below.
 */
enum class PanelType {
    NONE, INPUT_MOTHOD, EXPRESSION, MORE, VOICE, MUTE
}

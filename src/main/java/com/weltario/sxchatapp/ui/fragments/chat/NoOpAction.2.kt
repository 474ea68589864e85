package com.weltario.sxchatapp.ui.fragments.chat

object NoOpAction : () -> Unit {
    /**
     * Intentionally empty, so invoking it has no effect.
     */
    override fun invoke() {

    }
}

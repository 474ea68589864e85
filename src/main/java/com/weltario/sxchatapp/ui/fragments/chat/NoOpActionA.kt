/*
 * No-argument function object whose invoke does nothing and returns Unit.
 */
package com.weltario.sxchatapp.ui.fragments.chat

private object NoOpActionA : () -> Unit {
    override fun invoke() {}
}

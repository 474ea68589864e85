package com.weltario.sxchatapp.ui.fragments.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the [ViewModelStore] of the owner returned by [ownerProducer]. */
internal class JolnGroupSendFragmentViewModelStore(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    /**
     * The producer runs on every call, so each call returns the store of whatever owner it yields
     * then.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}

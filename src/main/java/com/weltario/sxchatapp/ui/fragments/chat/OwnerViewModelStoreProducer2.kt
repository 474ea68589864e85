/*
 * Calls the owner producer on every invocation and returns that owner's ViewModelStore, so the
 * owner is resolved lazily.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer2(private val ownerProducer: () -> ViewModelStoreOwner) :() -> ViewModelStore{

    override fun invoke(): ViewModelStore {
            return ownerProducer().viewModelStore

    }
}

/*
 * Calls the owner producer each time it is invoked and returns that owner's ViewModelStore, so the
 * owner is resolved late, not at construction.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ChatFragmentOwnerViewModelStore(
  private val ownerProducer : () -> ViewModelStoreOwner) : () -> ViewModelStore {
  override operator fun invoke() : ViewModelStore =
    ownerProducer().viewModelStore
}

package com.weltario.sxchatapp.ui.fragments.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Resolves the activity's store on each call, so a fragment not attached to an activity throws.
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

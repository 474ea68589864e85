package com.weltario.sxchatapp.ui.fragments.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Returns the activity's store, so view models are shared across fragments; throws if the
        // fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}

/*
 * Each call yields the host activity's ViewModelStore, scoping ViewModels to the activity rather
 * than the fragment.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

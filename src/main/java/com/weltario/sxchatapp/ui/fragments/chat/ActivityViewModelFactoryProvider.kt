/*
 * Each call returns the default ViewModel factory of the fragment's host activity; requireActivity
 * throws if the fragment is detached.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}

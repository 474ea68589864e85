/*
 * Hands back the hosting activity's default ViewModel factory on each call, and throws if the
 * fragment is not attached to an activity.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ChatFragmentActivityViewModelFactory(
  private val fragment : Fragment) :
  () -> ViewModelProvider.Factory {
  override operator fun invoke() : ViewModelProvider.Factory =
    fragment.requireActivity().defaultViewModelProviderFactory
}

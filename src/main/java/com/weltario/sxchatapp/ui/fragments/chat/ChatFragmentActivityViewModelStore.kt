/*
 * Returns the hosting activity's ViewModelStore, so any view models kept in it live at activity
 * scope rather than fragment scope.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ChatFragmentActivityViewModelStore(private val fragment : Fragment) :
  () -> ViewModelStore {
  override operator fun invoke() : ViewModelStore =
    fragment.requireActivity().viewModelStore
}

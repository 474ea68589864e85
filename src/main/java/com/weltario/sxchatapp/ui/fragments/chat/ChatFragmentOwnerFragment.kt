/*
 * Returns the same fragment it was built with on every call.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.fragment.app.Fragment

class ChatFragmentOwnerFragment(private val fragment : Fragment) :
  () -> Fragment {
  override operator fun invoke() : Fragment = fragment
}

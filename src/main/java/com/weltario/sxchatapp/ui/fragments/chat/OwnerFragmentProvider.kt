/*
 * Function object that returns the Fragment it was built with on each call.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.fragment.app.Fragment

internal class OwnerFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

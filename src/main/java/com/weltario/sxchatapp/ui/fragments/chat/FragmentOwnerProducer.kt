/*
 * Each time it is invoked, it returns the same fragment that was passed in at construction.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment)  :  () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

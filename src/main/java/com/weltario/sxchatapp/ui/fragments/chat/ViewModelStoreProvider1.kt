/*
 * Supplies the activity's ViewModelStore, so view models obtained through it are shared by that
 * activity's fragments.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

//自定义 ViewModelStoreProvider
internal class ViewModelStoreProvider1(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

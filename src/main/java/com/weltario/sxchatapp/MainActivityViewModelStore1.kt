/*
 * Returns the activity's ViewModelStore on each call, which holds ViewModels tied to that
 * activity.
 */
package com.weltario.sxchatapp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStore1(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}

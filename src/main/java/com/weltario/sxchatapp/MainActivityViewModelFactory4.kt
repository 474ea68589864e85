/*
 * Supplies the activity's default ViewModel provider factory, read from the activity at each
 * invocation.
 */
package com.weltario.sxchatapp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityViewModelFactory4(private val activity: ComponentActivity) :()-> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}

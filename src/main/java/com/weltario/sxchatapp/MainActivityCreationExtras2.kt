/*
 * Supplies creation extras for building a ViewModel in the given activity; a caller-given producer
 * is preferred, and the activity's default extras are the fallback.
 */
package com.weltario.sxchatapp

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityCreationExtras2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer
        return if (factoryPromise != null) {
            // If the producer exists but returns null, the activity's defaults are still used.
            factoryPromise.invoke() ?: activity.defaultViewModelCreationExtras
        } else {
            activity.defaultViewModelCreationExtras
        }
    }
}

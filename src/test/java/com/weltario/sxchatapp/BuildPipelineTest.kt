/*
 * Checks that one generated view-binding class, ItemReportBinding, inflates its layout with the
 * same id values as the app's R class, and that those ids resolve to the expected
 * package-qualified resource names.
 */
package com.weltario.sxchatapp

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.weltario.sxchatapp.databinding.ItemReportBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The build end to end: a given binding class inflates its layout from the packaged table by the fixed ids. */
@RunWith(RobolectricTestRunner::class)
class BuildPipelineTest {
    @Test
    fun givenBindingInflatesItsLayoutByTheFixedIds() {
        val context = RuntimeEnvironment.getApplication()
        val binding = ItemReportBinding.inflate(LayoutInflater.from(context))
        // The id on the inflated view must equal the R constant, which shows that the binding and
        // R agree.
        assertEquals(R.id.tv, binding.tv.id)
        assertEquals("com.weltario.sxchatapp:id/tv", context.resources.getResourceName(binding.tv.id))
        assertEquals("com.weltario.sxchatapp:layout/item_report", context.resources.getResourceName(R.layout.item_report))
    }
}

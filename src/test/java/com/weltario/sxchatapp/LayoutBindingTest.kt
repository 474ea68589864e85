/*
 * Walks every constant in R.layout, derives the binding class name from each, inflates that
 * binding into a FrameLayout under the app theme, and checks each public view field by reflection.
 * Failures are collected per layout as text and compared with an empty list, so one run reports
 * every broken layout at once. pending and noBinding name the layouts that are skipped.
 */
package com.weltario.sxchatapp

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every view-binding class inflates its layout and finds each bound view, of the class it declares. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    /** Not inflated here: ActivityMain holds the NavHostFragment, which wants its activity (StartTest starts it). */
    private val pending = """
        ActivityMain
    """.split(Regex("\\s+")).filter { it.isNotEmpty() }.toSet()

    /** Layouts that code inflates through R.layout alone, and R.layout names with no layout. */
    private val noBinding = setOf(
        "home_dialog_app_upgrade_layout", "item_video", "item_vip_code_record", "item_vip_equity", "item_vip_equity_vip",
        "item_vip_good", "layout_load", "message_instant_confirm_article_content",
    )

    @Test
    fun everyBindingInflatesItsLayoutWithItsViews() {
        // The app theme is applied, so attributes that layouts take from the theme can resolve
        // while inflating.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_IMessage)
        val inflater = LayoutInflater.from(context)
        val failures = R.layout::class.java.fields.map { it.name }.filter { it !in noBinding }.sorted().mapNotNull { layout ->
            val name = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
            // pending holds Pascal-case names while noBinding holds raw layout names, so the two
            // are checked at different steps.
            if (name in pending) return@mapNotNull null
            val cls = runCatching { Class.forName("com.weltario.sxchatapp.databinding.${name}Binding") }.getOrNull()
                ?: return@mapNotNull "$layout: no binding class"
            // Reflection wraps exceptions thrown by inflate, so the cause is reported when there
            // is one.
            runCatching {
                val parent = FrameLayout(context)
                // The three-argument inflate(inflater, parent, attach) is tried first; bindings of
                // merge-rooted layouts have only inflate(inflater, parent), which the fallback
                // calls.
                val binding = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, parent, false)
                    ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                checkViews(binding as ViewBinding)
            }.exceptionOrNull()?.let { "$layout: ${it.cause ?: it}" }
        }
        assertEquals(emptyList<String>(), failures)
    }

    /** Each public field is set and of its declared class; an included layout's binding is checked the same way. */
    private fun checkViews(binding: ViewBinding) {
        // Static fields are skipped, and a field holding null or a view of another class fails the
        // check.
        binding.javaClass.fields.filter { !Modifier.isStatic(it.modifiers) }.forEach { field ->
            val view = field.get(binding)
            check(field.type.isInstance(view)) { "${field.name} is $view, not a ${field.type.simpleName}" }
            // The binding of an included layout is checked field by field in the same way.
            if (view is ViewBinding) checkViews(view)
        }
    }
}

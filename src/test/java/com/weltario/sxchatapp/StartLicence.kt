/*
 * Launches SourceInfoActivity directly with isShowMore set to true, and prints each visible
 * TextView as its id entry name and text, using a dash for views without an id. It has no
 * assertions and passes as long as the activity starts.
 */
package com.weltario.sxchatapp

import android.content.Intent
import android.widget.TextView
import com.sk.protobufutil.source.SourceInfoActivity
import com.weltario.sxchatapp.base.BaseApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The licence screen's example (README): launches SourceInfoActivity, which nothing in the app
 * starts, with its details shown, and prints the texts it shows. No key file is made: it shows
 * what the licence it finds says.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class StartLicence {
    @Test
    fun start() {
        val intent = Intent(BaseApplication.instance, SourceInfoActivity::class.java).putExtra("isShowMore", true)
        val activity = Robolectric.buildActivity(SourceInfoActivity::class.java, intent).setup().get()
        println("screen: SourceInfoActivity (long press on its title opens SourceSetActivity)")
        for (view in allViews(activity.window.decorView)) {
            if (view !is TextView || !view.isShown) continue
            // Only positive ids are looked up by name; NO_ID (-1) prints as a dash.
            val name = if (view.id > 0) activity.resources.getResourceEntryName(view.id) else "-"
            println("  $name: ${view.text}")
        }
    }
}

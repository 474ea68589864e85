/*
 * Runs the app once as a manual demo under Robolectric with native graphics. It starts an AppHost,
 * launches MainActivity, and can register and log in the phone given by the start.login system
 * property. It then prints the current destination and every visible text, and draws the activity
 * window plus any showing dialog into target/start-screen.png.
 */
package com.weltario.sxchatapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.weltario.sxchatapp.base.BaseApplication
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start example (README): plays the host. Starts the stand-in server, launches MainActivity
 * under Robolectric pointed at it, prints the texts on the screen it shows and writes
 * target/start-screen.png. With -Dstart.login=PHONE it first registers PHONE on the stand-in
 * (password 123456) and logs in on the app's login screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() = AppHost().use { host ->
        println("stand-in server at ${host.server.url}, IM port ${host.server.imPort}")
        val activity = host.launch()
        // An unset property becomes empty, which skips the login.
        val phone = System.getProperty("start.login").orEmpty()
        if (phone.isNotEmpty()) {
            // The phone doubles as the nickname of the new user.
            host.newUser(phone, phone)
            host.loginOnScreen(phone, "123456")
        }
        // The real sleep gives background and network work time to finish before the looper is
        // drained once more.
        Thread.sleep(1000)
        host.idle()
        val windows = listOfNotNull(activity.window.decorView,
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        println("screen: " + activity.resources.getResourceEntryName(host.nav.currentDestination!!.id))
        for (window in windows) for (view in allViews(window)) {
            if (view is TextView && view.isShown && view.text.isNotBlank()) println("  ${view.text}")
        }
        val root = activity.window.decorView
        // The bitmap takes the decor view's size, and each window is drawn onto it from the same
        // origin.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A new ARGB_8888 bitmap starts transparent, so it is painted white before the windows are
        // drawn.
        canvas.drawColor(Color.WHITE)
        // The dialog comes after the activity in the list, so it is drawn on top.
        windows.forEach { it.draw(canvas) }
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${png.absolutePath}")
    }
}

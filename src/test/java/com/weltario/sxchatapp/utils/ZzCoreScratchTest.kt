package com.weltario.sxchatapp.utils

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.dialog.SelectFileDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZzCoreScratchTest {
    @Test
    fun scratch() {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS); dir.mkdirs()
        File(dir, "a.pdf").writeText("x"); File(dir, "b.txt").writeText("yy")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_IMessage)
        var got: List<File>? = null
        val dialog = SelectFileDialog(activity, object : SelectFileDialog.OptionFileListener {
            override fun option(files: MutableList<File>) { got = files }
            override fun intent() {}
        })
        dialog.show()
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.findViewById<ExpandableListView>(R.id.el_expandableListView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        println("CHILDREN=" + list.childCount + " groups=" + list.expandableListAdapter.groupCount)
        list.getChildAt(1).findViewById<View>(R.id.select_ll).performClick()
        println("TV=" + dialog.findViewById<android.widget.TextView>(R.id.muc_file_select_tv).text)
        dialog.findViewById<View>(R.id.muc_file_select_btn).performClick()
        println("GOT=" + got)
        assertEquals(1, got?.size)
    }
}

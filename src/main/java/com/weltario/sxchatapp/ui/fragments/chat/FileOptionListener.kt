/*
 * Connects a SelectFileDialog to the owner fragment: picked files are sent, or the system document
 * picker is opened.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.content.Intent
import com.weltario.sxchatapp.dialog.SelectFileDialog
import java.io.File

private class FileOptionListener(
    private val owner: JolnGroupSendFragment
) : SelectFileDialog.OptionFileListener {
    override fun option(files: List<File>?) {
        // A null or empty list sends nothing; otherwise each file goes to sendFile in list order.
        if (!files.isNullOrEmpty()) {
            files.forEach {
                owner.sendFile(it)
            }
        }
    }

    override fun intent() {
        val textIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        textIntent.type = "*/*"
        textIntent.addCategory(Intent.CATEGORY_OPENABLE)
        // The picker result returns to the owner's onActivityResult with request code 7.
        owner.startActivityForResult(textIntent, 7)
    }
}

/*
 * Sends only the first picked item's realPath as an image through the owner; an empty selection
 * sends nothing.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.luck.picture.lib.entity.LocalMedia

private class ImageSelectedHandler(
    private val owner: JolnGroupSendFragment
) : Function1<MutableList<LocalMedia>, Unit> {
    override fun invoke(it: MutableList<LocalMedia>) {
        if (it.isNotEmpty()) owner.sendImage(it[0].realPath)
    }
}

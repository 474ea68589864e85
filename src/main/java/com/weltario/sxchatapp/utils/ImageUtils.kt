package com.weltario.sxchatapp.utils

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.dao.UserAvatarDao
import com.weltario.sxchatapp.enums.ImageLoadType
import java.io.File

/**
 * With isAppend on, url must be a numeric id, since it is parsed with toInt; any other non-numeric
 * value throws NumberFormatException. A null or empty url falls back to folder 0.
 */
fun ImageView?.loadAvatar(
    context: Context,
    url: String? = "",
    isThumb: Boolean = true,
    isGroup: Boolean = false,
    type: ImageLoadType = ImageLoadType.NET_WORK,
    isAppend: Boolean = true
) {
    this?.let {
        // The base path is read from SPUtils; isGroup switches to the group keys, and isThumb
        // picks thumb or full size.
        var avatar = if (isThumb)
            SPUtils.getInstance().getString("avatarThumbHead")
        else SPUtils.getInstance().getString("avatarTrueHead")
        if (isGroup) {
            avatar =
                if (isThumb) SPUtils.getInstance()
                    .getString("avatarGroupThumbHead") else SPUtils.getInstance()
                    .getString("avatarGroupTrueHead")
        }
        // Avatar files are stored in sub-folders named by the id modulo 10000
        var fileName =
            if (isAppend) "$avatar${File.separator}${(url?.ifEmpty { null } ?: "0").toInt() % 10000}${File.separator}${url ?: ""}.jpg" else url
        LogUtils.d("avatar==>$fileName")
        ImageUtils.loadAvatar(context, url ?: "", fileName ?: "", this)
    }
}

fun ImageView?.loadImage(
    context: Context,
    url: String? = "",
    type: ImageLoadType = ImageLoadType.NET_WORK,
) {
    this?.let {
        // Network type loads the url string; any other type treats url as a local file path.
        Glide.with(context).load(
            if (type == ImageLoadType.NET_WORK) url else File(
                url
            )
        ).centerCrop().error(R.color.color_999999).transform(RoundedCorners(10)).into(this)
    }
}

fun ImageView?.asyncDisplayOnlineVideoThumb(context: Context, url: String? = "") {
    this?.let {
        Glide.with(context).load(url).centerCrop().error(R.color.color_999999).into(this)
    }


}

fun ImageView?.loadLocalVideoThumb(context: Context, url: String? = "") {
    this?.let {
        Glide.with(context).load(File(url)).centerCrop().error(R.color.color_999999).into(this)
    }
}

object ImageUtils {
    /**
     * Loads a user's avatar from path (callers build <avatarThumbHead>/<id % 10000>/<id>.jpg). The
     * cache is keyed by the avatar's last update time, so a changed avatar is fetched again.
     */
    @JvmStatic
    fun loadAvatar(context: Context, userId: String, path: String, imageView: ImageView) {
        Glide.with(context).load(path)
            .signature(ObjectKey(UserAvatarDao.getInstance().getUpdateTime(userId)))
            .placeholder(R.color.color_999999).error(R.color.color_999999)
            .centerCrop().into(imageView)
    }

    /** A room's avatar; the row of a room keeps the room jid as its userId. */
    @JvmStatic
    fun loadGroupAvatar(context: Context, friend: Friend?, imageView: ImageView) {
        loadGroupAvatar(context, friend?.userId ?: "", imageView)
    }

    /**
     * A room's avatar at <avatarGroupThumbHead>/<jid>.jpg, the group icon when there is none.
     */
    @JvmStatic
    fun loadGroupAvatar(context: Context, roomJid: String, imageView: ImageView) {
        val path = SPUtils.getInstance().getString("avatarGroupThumbHead") + File.separator + roomJid + ".jpg"
        Glide.with(context).load(path)
            .signature(ObjectKey(UserAvatarDao.getInstance().getUpdateTime(roomJid)))
            .placeholder(R.drawable.ic_contacts_group).error(R.drawable.ic_contacts_group)
            .centerCrop().into(imageView)
    }

    /**
     * A network image: a URL, or a bare user id whose avatar is loaded; FILE loads a local path.
     */
    @JvmStatic
    fun loadLocalOrNetImage(context: Context, url: String?, type: ImageLoadType, imageView: ImageView) {
        when {
            type == ImageLoadType.FILE -> Glide.with(context).load(File(url ?: "")).centerCrop().error(R.color.color_999999).into(imageView)
            url?.isHttpStart() == true -> Glide.with(context).load(url).centerCrop().error(R.color.color_999999).into(imageView)
            url?.toIntOrNull() != null -> imageView.loadAvatar(context, url)
            else -> imageView.setImageResource(R.color.color_999999)
        }
    }
}

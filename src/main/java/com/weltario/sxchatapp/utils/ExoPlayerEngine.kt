package com.weltario.sxchatapp.utils

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.VideoPlayerEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPlayerListener
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * PictureSelector's video preview played with media3: one ExoPlayer per player view, created when
 * the view is attached and released when it is detached or destroyed.
 */
class ExoPlayerEngine : VideoPlayerEngine<PlayerView> {
    private val listeners = CopyOnWriteArrayList<OnPlayerListener>()

    private val playerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            listeners.forEach { it.onPlayerError() }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> listeners.forEach { it.onPlayerReady() }
                Player.STATE_BUFFERING -> listeners.forEach { it.onPlayerLoading() }
                Player.STATE_ENDED -> listeners.forEach { it.onPlayerEnd() }
            }
        }
    }

    override fun onCreateVideoPlayer(context: Context): View = PlayerView(context).apply { useController = true }

    override fun onStarPlayer(player: PlayerView, media: LocalMedia) {
        val exo = player.player ?: createPlayer(player)
        val path = media.availablePath
        val uri = if (PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path)) Uri.parse(path) else Uri.fromFile(File(path))
        exo.setMediaItem(MediaItem.fromUri(uri))
        exo.prepare()
        exo.play()
    }

    override fun onResume(player: PlayerView) {
        player.player?.play()
    }

    override fun onPause(player: PlayerView) {
        player.player?.pause()
    }

    override fun isPlaying(player: PlayerView): Boolean = player.player?.isPlaying == true

    override fun addPlayListener(listener: OnPlayerListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removePlayListener(listener: OnPlayerListener?) {
        if (listener == null) listeners.clear() else listeners.remove(listener)
    }

    override fun onPlayerAttachedToWindow(player: PlayerView) {
        if (player.player == null) createPlayer(player)
    }

    override fun onPlayerDetachedFromWindow(player: PlayerView) {
        release(player)
    }

    override fun destroy(player: PlayerView) {
        release(player)
    }

    private fun createPlayer(view: PlayerView): ExoPlayer =
        ExoPlayer.Builder(view.context).build().also {
            it.addListener(playerListener)
            view.player = it
        }

    private fun release(view: PlayerView) {
        view.player?.let {
            it.removeListener(playerListener)
            it.release()
        }
        view.player = null
    }
}

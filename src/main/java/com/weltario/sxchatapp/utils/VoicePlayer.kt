package com.weltario.sxchatapp.utils

import android.media.MediaPlayer

/**
 * Plays one voice message at a time, from a local file or a URL. Starting another voice or stop()
 * ends the current one, and each voice's onStop runs once when it ends.
 */
class VoicePlayer private constructor() {
    private var player: MediaPlayer? = null
    private var onStop: (() -> Unit)? = null

    fun play(source: String, onStop: () -> Unit) {
        stop()
        this.onStop = onStop
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setOnPreparedListener { it.start() }
        mediaPlayer.setOnCompletionListener { if (player === it) stop() }
        mediaPlayer.setOnErrorListener { mp, _, _ ->
            if (player === mp) stop()
            true
        }
        try {
            mediaPlayer.setDataSource(source)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            stop()
        }
    }

    fun stop() {
        player?.release()
        player = null
        val callback = onStop
        onStop = null
        callback?.invoke()
    }

    companion object {
        private val sInstance by lazy { VoicePlayer() }

        @JvmStatic
        fun instance(): VoicePlayer = sInstance
    }
}

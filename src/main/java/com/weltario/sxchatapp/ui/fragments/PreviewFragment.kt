/*
 * Shows a full-screen preview that is either a swipeable image pager or a single video player,
 * chosen by the "type" argument read in initView. For type 0 the pager is filled from a
 * comma-separated url or, when url is empty, from the imgPaths list, and a counter label follows
 * the current page. Any other type builds an ExoPlayer on the player view; its listener calls
 * getProgress on each state change, which starts or cancels a coroutine that copies the playback
 * position into the seek bar every 500 ms. A long press on the player offers to save the video,
 * either by copying a local file or by downloading a remote one once storage permission is
 * granted. The player is released and detached in onDestroyView and again in onDetach.
 */
package com.weltario.sxchatapp.ui.fragments

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.PreviewFragmentBinding
import com.weltario.sxchatapp.permissions.PermissionInterceptor
import com.weltario.sxchatapp.utils.FileUtils
import com.weltario.sxchatapp.utils.VideoDownloader
import com.weltario.sxchatapp.utils.clickEnable
import com.weltario.sxchatapp.utils.setTriggerDelay
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.stringForTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PreviewFragment : BaseFragment<PreviewFragmentBinding>() {
    /**
     * 0 selects the image pager; any other value selects the video player.
     */
    var type = 0
    /**
     * For images, one path or a comma-separated list of paths; for video, the media URI, which
     * saveVideo also checks for "http" to choose between downloading and a local copy.
     */
    var url = ""
    /**
     * Used only when url is empty; it becomes null if the bundle lacks the key, and that case
     * yields an empty page list.
     */
    var imgPaths: ArrayList<String>? = arrayListOf()
    /**
     * Page to open first; honoured only when it is greater than 0 and less than the list size.
     */
    var index = 0
    /**
     * When false, initView does not make the video control overlay visible.
     */
    var isShowCurrent = true
    override fun getViewBinding(): PreviewFragmentBinding {
        return PreviewFragmentBinding.inflate(layoutInflater)
    }

    private val adapter: PreviewAdapter by lazy { PreviewAdapter() }
    override fun initView() {
        super.initView()
        val bundle = arguments
        bundle?.let {
            type = it.getInt("type", 0)
            url = it.getString("url", "")
            imgPaths = it.getStringArrayList("imgPaths")
            index = it.getInt("index", 0)
            isShowCurrent = it.getBoolean("isShowCurrent", true)
        }
        // Places the back button below the status bar, with a top margin of the status bar height
        // plus 10 dp. The cast throws if mBinding is null or the parameters are not
        // ConstraintLayout ones.
        val layoutParams = mBinding?.topicBackFl?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin =
            ImmersionBar.getStatusBarHeight(this) + SizeUtils.dp2px(10F)
        mBinding?.topicBackFl?.layoutParams = layoutParams
        // Only a click that passes clickEnable pops the back stack.
        mBinding?.topicBackFl?.setTriggerDelay(600)
            ?.setOnClickListener {
                if (it.clickEnable()) {
                    findNavController().popBackStack()
                }
            }
        if (type == 0) {
            mBinding?.topicPlayVw?.visibility = View.GONE
            mBinding?.topicPhotoVg?.visibility = View.VISIBLE
            mBinding?.topicVideoFl?.visibility = View.GONE
            // Url "a.jpg,b.jpg" gives two pages and "a.jpg" gives one, while an empty url falls
            // back to imgPaths. split keeps empty pieces, so "a.jpg," gives two entries.
            val list = if (url.isEmpty()) {
                imgPaths?.toMutableList() ?: mutableListOf()
            } else {
                val ls: MutableList<String> = mutableListOf()
                if (url.contains(",")) {
                    ls.addAll(url.split(","))
                } else {
                    ls.add(url)
                }
                ls
            }
            adapter.submitList(list)
            // The label is 1-based: the page callback shows position + 1 over the list size.
            mBinding?.topicPhotoTv?.text = "1/${list.size}"
            mBinding?.topicPhotoVg?.adapter = adapter
            // The callback captures list, so the total in the label is fixed at the size it had
            // here.
            mBinding?.topicPhotoVg?.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mBinding?.topicPhotoTv?.text = "${position + 1}/${list.size}"
                }
            })
            // With index 2 and five items the pager jumps to the third page without animation, and
            // the callback registered above updates the label to 3/5.
            if (index > 0) {
                if (list.size > index) {
                    mBinding?.topicPhotoVg?.setCurrentItem(index, false)
                }
            }
        } else {
            mBinding?.topicPlayVw?.visibility = View.VISIBLE
            mBinding?.topicPhotoVg?.visibility = View.GONE
            mBinding?.topicPhotoTv?.visibility = View.GONE
            if (isShowCurrent) {
                mBinding?.topicVideoFl?.visibility = View.VISIBLE
            }
            // A new player is built each time the view is created; onDestroyView releases it.
            mBinding?.topicPlayVw?.player = ExoPlayer.Builder(requireContext()).build()
            mBinding?.topicPlayVw?.player?.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                            LogUtils.i("--------------error", "停止")
                        }

                        Player.STATE_BUFFERING -> {
                            LogUtils.i("--------------error", "缓冲")
                        }

                        Player.STATE_READY -> {
                            LogUtils.i("--------------error", "播放")
                            // The bar max is the duration in whole seconds, matching getProgress,
                            // which sets progress to currentPosition / 1000; a 95 500 ms clip
                            // gives a max of 95.
                            mBinding?.topicVideoBar?.max =
                                (mBinding?.topicPlayVw?.player?.duration!! / 1000).toInt()
                            mBinding?.topicVideoBar?.keyProgressIncrement = 1
                            mBinding?.topicVideoBar?.progress = 0
                            mBinding?.topicVideoEnd?.text =
                                stringForTime(mBinding!!.topicPlayVw.player!!.duration)
                        }

                        // At the end the bar is filled and the elapsed label shows the full
                        // duration.
                        Player.STATE_ENDED -> {
                            LogUtils.i("--------------error", "结束")
                            mBinding?.topicVideoBar?.progress = mBinding?.topicVideoBar?.max!!
                            mBinding?.topicVideoStart?.text =
                                stringForTime(mBinding!!.topicPlayVw.player!!.duration)
                        }
                    }
                    // Every state change re-checks whether the progress loop should run.
                    getProgress()
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    LogUtils.i("--------------error", error.toString())
                    getProgress()
                }

                // Play and pause calls arrive here, so the icon and the loop follow them.
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    super.onPlayWhenReadyChanged(playWhenReady, reason)
                    LogUtils.i("--------------error", "暂停 $playWhenReady")
                    getProgress()
                }
            })
            mBinding?.topicPlayVw?.player?.repeatMode = Player.REPEAT_MODE_OFF
            // The item is added before prepare, and playWhenReady makes playback start as soon as
            // the player reaches READY.
            mBinding?.topicPlayVw?.player?.addMediaItem(MediaItem.fromUri(url))
            mBinding?.topicPlayVw?.player?.playWhenReady = true
            mBinding?.topicPlayVw?.player?.prepare()

            // The seek bar only displays progress; touches are swallowed.
            mBinding?.topicVideoBar?.setOnTouchListener { _, _ ->
                true
            }
            // Taps toggle play and pause when the player is ready; after the end or when idle,
            // they rewind to 0 and play.
            mBinding?.topicVideoIv?.setTriggerDelay(600)?.setOnClickListener {
                if (!it.clickEnable()) {
                    return@setOnClickListener
                }
                // READY excludes ENDED and IDLE, so at most one of the two blocks acts, and a tap
                // while buffering does nothing.
                if (mBinding?.topicPlayVw?.player?.playbackState == Player.STATE_READY) {
                    if (mBinding?.topicPlayVw?.player?.isPlaying == true) {
                        mBinding?.topicPlayVw?.player?.pause()
                    } else {
                        mBinding?.topicPlayVw?.player?.play()
                    }
                }
                if (mBinding?.topicPlayVw?.player?.playbackState == Player.STATE_ENDED
                    || mBinding?.topicPlayVw?.player?.playbackState == Player.STATE_IDLE
                ) {
                    mBinding?.topicPlayVw?.player?.seekTo(0)
                    mBinding?.topicPlayVw?.player?.play()
                }
            }
        }
    }

    /**
     * The progress loop started by getProgress; it is cancelled and cleared when playback is not
     * running.
     */
    var job: Job? = null

    /**
     * Runs the loop only while the player is ready and playing, and shows the stop icon then;
     * otherwise it shows the play icon and cancels the loop. The loop lives in the view lifecycle
     * scope, so it also ends when the view is destroyed.
     */
    private fun getProgress() {
        if (mBinding?.topicPlayVw?.player?.playbackState == Player.STATE_READY && mBinding?.topicPlayVw?.player?.isPlaying == true) {
            mBinding?.topicVideoIv?.setImageResource(R.mipmap.topic_icon_stop_trends_s)
            job = viewLifecycleOwner.lifecycleScope.launch {
                var player: Player?
                do {
                    player = mBinding?.topicPlayVw?.player
                } while (player == null)
                delay(500L)
                // Each pass reads currentPosition, sets the bar to whole seconds and formats the
                // elapsed label, then waits 500 ms; at 12 300 ms the bar shows 12.
                do {
                    val position = player!!.currentPosition
                    mBinding?.topicVideoBar?.setProgress((position / 1000).toInt())
                    mBinding?.topicVideoStart?.text = stringForTime(position)
                    do {
                        player = mBinding?.topicPlayVw?.player
                    } while (player == null)
                    delay(500L)
                } while (true)
            }
        } else {
            mBinding?.topicVideoIv?.setImageResource(R.mipmap.topic_icon_play_trends_s)
            job?.cancel()
            job = null
        }
    }

    override fun initListener() {
        super.initListener()
        // Returning true consumes the long press, so the saving dialog is the only response to it.
        mBinding?.topicPlayVw?.setOnLongClickListener {
            saveVideo()
            true
        }
    }

    private fun saveVideo() {
        // The dialog's confirm action chooses the save path; its cancel action does nothing.
        XPopup.Builder(context)
            .asConfirm("保存", "保存视频到手机?", "取消", "保存",
                {
                    // A url containing "http" is treated as remote and downloaded; anything else
                    // is copied as a local file through FileUtils, with a toast on success.
                    if (url.contains("http") || url.contains("https")) {
                        checkAndSaveVideo()
                    } else {
                        FileUtils.saveLocalFile(context, url, "video", {
                            showToast("保存成功")
                        }, false)
                    }
                }, {}, false)
            .show()
    }

    private fun checkAndSaveVideo() {
        // Downloads at once if write storage is already granted. Otherwise it requests the
        // permission through an interceptor that shows a reason, and downloads only when every
        // requested permission was granted; if not, it shows a failure toast.
        if (XXPermissions.isGranted(requireContext(), Permission.WRITE_EXTERNAL_STORAGE)) {
            downloadAndSave()
        } else {
            XXPermissions.with(requireContext())
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(PermissionInterceptor("获取存储权限，用于保存视频到本地"))
                .request { permissions: List<String>, all: Boolean ->
                    if (all) {
                        downloadAndSave()
                    } else {
                        showToast("存储权限获取失败")
                    }
                }
        }
    }

    /**
     * Shows a toast, then runs the download on the IO dispatcher in the fragment's lifecycle
     * scope. The file name is joln_ followed by the current time in milliseconds, so each save
     * gets a new name.
     */
    fun downloadAndSave() {
        LogUtils.d("downloadAndSave=" + url)
        showToast("保存中...")
        lifecycleScope.launch(Dispatchers.IO) {
            VideoDownloader.downloadAndSaveVideo(
                requireContext(),
                url,
                "joln_${System.currentTimeMillis()}.mp4"
            ) {
            }
        }

    }


    override fun onResume() {
        super.onResume()
        // Forwards the fragment's resume and pause to the player view.
        mBinding?.topicPlayVw?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding?.topicPlayVw?.onPause()
    }

    override fun onDestroyView() {
        // The release comes before super, while mBinding still refers to the view. Setting player
        // to null detaches it from the view.
        mBinding?.topicPlayVw?.player?.release()
        mBinding?.topicPlayVw?.player = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // If onDestroyView has already run, the view's player is null here, so these calls do
        // nothing.
        mBinding?.topicPlayVw?.player?.release()
        mBinding?.topicPlayVw?.player = null
    }
}

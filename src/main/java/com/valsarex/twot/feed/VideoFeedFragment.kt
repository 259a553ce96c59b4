/*
 * Shows a vertical, full-screen feed of videos in which one shared VideoView is moved onto
 * whichever page is selected. lazyLoad builds the controller, the player and the PreloadManager,
 * then fills the pager from VideoDataSource. Page changes call playVideoAt, and scroll-state
 * changes report the last played position and drag direction to the PreloadManager. A main-thread
 * EventBus subscription pauses or resumes the player, and onDestroy unregisters from the bus and
 * releases the preloader and the player.
 */
package com.valsarex.twot.feed

import android.view.View
import androidx.viewpager.widget.ViewPager
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import com.valsarex.twot.R
import com.valsarex.twot.base.BaseFragment
import com.valsarex.twot.data.VideoDataSource
import com.valsarex.twot.entity.MessageEvent
import com.valsarex.twot.entity.VideoModel
import com.valsarex.twot.toktik.PreloadManager
import com.valsarex.twot.toktik.TikTokController
import com.valsarex.twot.toktik.VerticalViewPager
import com.valsarex.twot.toktik.VideoViewHelper
import com.valsarex.twot.toktik.VideosAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoFeedFragment : BaseFragment() {
    /**
     * Index of the page whose container holds videoView; it starts at 0, so onPageSelected(0) is
     * ignored and the first play comes from the posted call.
     */
    private var currentPosition = 0
    private lateinit var videoView: VideoView
    private lateinit var controller: TikTokController
    private val videoList = ArrayList<VideoModel>()
    private lateinit var preloadManager: PreloadManager

    private fun setupViewPager() {
        videoList.addAll(VideoDataSource.getVideoList())
        requireView().findViewById<VerticalViewPager>(R.id.vvp_main3).adapter = VideosAdapter(videoList)
        requireView().findViewById<VerticalViewPager>(R.id.vvp_main3).overScrollMode = View.OVER_SCROLL_NEVER
        // Keeps up to four pages on each side attached, so playVideoAt can find the selected page
        // among the pager's children.
        requireView().findViewById<VerticalViewPager>(R.id.vvp_main3).offscreenPageLimit = 4
        requireView().findViewById<VerticalViewPager>(R.id.vvp_main3)
            .setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // The page current when the latest drag began, used as the reference for the
                // direction flag.
                private var settledPage = 0
                private var scrollingDown = false
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // When the first visible page is still the settled one, the flag is left as it
                    // was; a lower first page sets it, e.g. settled 3 and position 2 gives true.
                    if (position == settledPage) {
                        return
                    }
                    scrollingDown = position < settledPage
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        settledPage = requireView().findViewById<VerticalViewPager>(R.id.vvp_main3).currentItem
                    }
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        // Both calls pass currentPosition, the last played page, not the page
                        // being scrolled toward.
                        preloadManager.onPageIdle(currentPosition, scrollingDown)
                    } else {
                        preloadManager.onPageScrolling(currentPosition, scrollingDown)
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Avoids restarting the video already playing on this page.
                    if (position == currentPosition) return
                    playVideoAt(position)
                }
            })
        // Posted so it runs after the pager has laid out its children; before that, no child tag
        // matches.
        requireView().findViewById<VerticalViewPager>(R.id.vvp_main3).post { playVideoAt(0) }
    }

    private var firstPlayPending = true
    private fun playVideoAt(position: Int) {
        val childCount = requireView().findViewById<VerticalViewPager>(R.id.vvp_main3).childCount
        for (i in 0 until childCount) {
            val itemView = requireView().findViewById<VerticalViewPager>(R.id.vvp_main3).getChildAt(i)
            // Every child's tag must be a VideosAdapter.ViewHolder, or this cast throws.
            val holder = itemView.tag as VideosAdapter.ViewHolder
            if (holder.position == position) {
                videoView.release()
                VideoViewHelper.release(videoView)
                // The URL always goes through the PreloadManager's proxy, so playback can use what
                // it has preloaded.
                videoView.setUrl(preloadManager.getProxyUrl(videoList[position].path))
                controller.addControlComponent(holder.controls, true)
                // Index 0 places the video beneath the page's other views in the container.
                holder.container.addView(videoView, 0)
                // the very first video is started only to load it, and paused once it plays
                if (firstPlayPending) {
                    videoView.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                        override fun onPlayStateChanged(playState: Int) {
                            // The listener stays attached only while the state is in the
                            // preparing-to-prepared range; the PLAYING check below runs first on
                            // the same callback.
                            if (playState !in VideoView.STATE_PREPARING..VideoView.STATE_PREPARED) {
                                videoView.removeOnStateChangeListener(this)
                            }
                            if (playState == VideoView.STATE_PLAYING) videoView.pause()
                        }
                    })
                    videoView.start()
                    firstPlayPending = false
                } else {
                    videoView.start()
                }
                currentPosition = position
                break
            }
        }
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so a repeated initView must not
        // register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doMessageEvent(event: MessageEvent) {
        // Events can arrive before lazyLoad has created the player.
        if (!::videoView.isInitialized) return
        // Only position 2 resumes playback; any other position pauses it.
        if (event.position != 2) {
            videoView.pause()
        } else {
            videoView.resume()
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The controller is created before the player that receives it, and the preloader before
        // setupViewPager, whose listener and playVideoAt use it.
        controller = TikTokController(context)
        videoView = VideoDataSource.createVideoView(context, controller)
        preloadManager = PreloadManager.getInstance(activity)
        setupViewPager()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // lazyLoad sets videoView before preloadManager, so this check also guarantees videoView
        // is initialized.
        if (::preloadManager.isInitialized) {
            preloadManager.destroy()
            videoView.release()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab3
    }
}

// The start (with the HTTP client set-up), the video feed, and pause and resume by tab events.
package com.valsarex.twot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.valsarex.twot.data.VideoDataSource;
import com.valsarex.twot.entity.MessageEvent;
import com.valsarex.twot.feed.VideoFeedFragment;
import com.valsarex.twot.toktik.VideosAdapter;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * These tests run the whole start under Robolectric, so each one begins with the activity resumed
 * and the main looper drained.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() {
        // Every data source reports a 5000 ms duration and a zero preparation delay, so the player
        // can prepare without real media.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Draining the main looper runs work that was posted during start, so the feed's pager and
        // its first pages exist before they are looked up.
        idle();
        pager = activity.findViewById(R.id.vvp_main3);
    }

    @After
    public void tearDown() {
        // Tests that destroy the activity themselves are skipped here, so nothing is destroyed
        // twice.
        if (!activity.isDestroyed()) {
            controller.destroy();
        }
    }

    @Test
    public void startsTheAppWithItsHttpClientAndLoadsTheFeedOnce() {
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        // The next checks read what the start-up client set-up stored: 10000 ms for all three
        // timeouts, debug flags on, a 100000-byte cache in the external cache dir with
        // network-only mode, and "time" left out of cache keys.
        OkHttpClient client = i.c.e.c_2.client;
        for (int timeout : new int[] {client.connectTimeoutMillis(), client.readTimeoutMillis(), client.writeTimeoutMillis()}) {
            assertEquals(10000, timeout);
        }
        HttpUrl url = HttpUrl.get("https://example.com/");
        // Saving one cookie shows that the client's cookie jar writes its file into the external
        // cache dir when it saves.
        client.cookieJar().saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "id=1")));
        assertTrue(new File(activity.getExternalCacheDir(), "RxHttpCookie").exists());
        assertTrue(i.c.e.c_2.debug && i.c.e.c_2.debugAll);
        assertEquals(new File(activity.getExternalCacheDir(), "RxHttpCache"), i.b_2.cacheDir);
        assertEquals(100000L, i.b_2.cacheSize);
        assertEquals(i.c.b.b_2.ONLY_NETWORK, i.b_2.cacheMode);
        assertEquals(Collections.singletonList("time"), i.b_2.excludedParams);

        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        ShadowActivity shadow = shadowOf(activity);
        // The start leaves push_left_in and push_left_out as the pending transition; finish()
        // replaces them with back_enter and back_exit.
        assertEquals(R.anim.push_left_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.push_left_out, shadow.getPendingTransitionExitAnimationResourceId());
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(fragment instanceof VideoFeedFragment);
        // The feed has 16 pages, one for each entry in the video data source.
        assertEquals(16, pager.getAdapter().getCount());

        activity.finish();
        assertEquals(R.anim.back_enter, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.back_exit, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void selectingAPageMovesTheSharedVideoThereAndPlaysItAndATapToggles() throws Exception {
        // At start, the first page's container holds the shared player, set to video 0 and paused.
        VideoView videoView = (VideoView) page(0).container.getChildAt(0);
        assertEquals(VideoDataSource.getVideoList().get(0).getPath(), url(videoView));
        assertEquals(VideoView.STATE_PAUSED, videoView.getCurrentPlayState());

        // Jumping without a smooth scroll, then draining the looper, lets the feed's page-selected
        // handling run at once.
        pager.setCurrentItem(3, false);
        idle();
        VideosAdapter.ViewHolder third = page(3);
        // It is the same player instance, moved into page 3's container rather than newly made.
        assertSame(videoView, third.container.getChildAt(0));
        assertEquals(VideoDataSource.getVideoList().get(3).getPath(), url(videoView));
        assertEquals(VideoView.STATE_PLAYING, videoView.getCurrentPlayState());
        View controls = third.controls.getView();
        assertEquals(VideoDataSource.getVideoList().get(3).getTitle(),
                ((TextView) controls.findViewById(R.id.tv_title)).getText().toString());

        // performClick runs the holder's click listener. The first click pauses the player and
        // shows iv_play; the second resumes it and hides iv_play.
        controls.performClick();
        assertEquals(VideoView.STATE_PAUSED, videoView.getCurrentPlayState());
        assertEquals(View.VISIBLE, controls.findViewById(R.id.iv_play).getVisibility());
        controls.performClick();
        assertEquals(VideoView.STATE_PLAYING, videoView.getCurrentPlayState());
        assertEquals(View.GONE, controls.findViewById(R.id.iv_play).getVisibility());
    }

    @Test
    public void tabEventsPauseAndResumeTheVideoUntilTheFeedIsDestroyed() {
        pager.setCurrentItem(1, false);
        idle();
        VideoView videoView = (VideoView) page(1).container.getChildAt(0);
        // Event 0 pauses the current video and event 2 resumes it.
        EventBus.getDefault().post(new MessageEvent(0));
        assertEquals(VideoView.STATE_PAUSED, videoView.getCurrentPlayState());
        EventBus.getDefault().post(new MessageEvent(2));
        assertEquals(VideoView.STATE_PLAYING, videoView.getCurrentPlayState());

        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        controller.destroy();
        // Destroying the activity unregisters the feed fragment from EventBus.
        assertFalse(EventBus.getDefault().isRegistered(fragment));
    }

    @Test
    public void aFeedNotYetLoadedIgnoresTabEventsAndIsDestroyedCleanly() {
        // A fragment that was never attached must take an event without a player, and an activity
        // that was only created must be destroyed without error.
        new VideoFeedFragment().doMessageEvent(new MessageEvent(0));
        Robolectric.buildActivity(MainActivity.class).create().destroy();
    }

    /**
     * Only the pages the pager keeps attached can be found; any other position fails the test.
     */
    private VideosAdapter.ViewHolder page(int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            VideosAdapter.ViewHolder holder = (VideosAdapter.ViewHolder) pager.getChildAt(i).getTag();
            if (holder.position == position) {
                return holder;
            }
        }
        throw new AssertionError("page " + position + " is not attached");
    }

    /**
     * The test reads the player's private mUrl field through reflection to see which source was
     * last set.
     */
    private static Object url(VideoView videoView) throws Exception {
        Field url = BaseVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        return url.get(videoView);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

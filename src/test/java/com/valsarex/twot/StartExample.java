// The start as users run it (not a test): launches the launcher activity under Robolectric as Android would, and prints what the screen holds.
package com.valsarex.twot;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valsarex.twot.toktik.VideosAdapter;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // The host's part: Robolectric's media player plays a data source only with media info for it.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.vvp_main3);
        for (int i = 0; i < pager.getChildCount(); i++) {
            VideosAdapter.ViewHolder page = (VideosAdapter.ViewHolder) pager.getChildAt(i).getTag();
            if (page.position == pager.getCurrentItem()) {
                VideoView videoView = (VideoView) page.container.getChildAt(0);
                Field url = BaseVideoView.class.getDeclaredField("mUrl");
                url.setAccessible(true);
                System.out.println("pages: " + pager.getAdapter().getCount());
                System.out.println("current page " + page.position + ": "
                        + ((TextView) page.controls.getView().findViewById(R.id.tv_title)).getText());
                System.out.println("video: " + url.get(videoView));
                System.out.println("play state: " + videoView.getCurrentPlayState()
                        + (videoView.isPlaying() ? " (playing)" : " (not playing)"));
            }
        }
    }
}

// Preloading of the neighbouring videos in the direction of travel.
package com.valsarex.twot.toktik;

import static org.junit.Assert.*;

import com.valsarex.twot.R;
import com.valsarex.twot.data.VideoDataSource;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreloadManagerTest {

    @Test
    public void idlePreloadsTheNeighboursInTheDirectionOfTravelAndScrollingNone() throws Exception {
        // The manager is a process-wide singleton; destroy in the finally block clears it, so
        // later tests get a fresh instance and executor.
        PreloadManager preloadManager = PreloadManager.getInstance(RuntimeEnvironment.getApplication());
        try {
            // Scrolling first shows that onPageIdle clears the flag, so the copies it queues still
            // run.
            preloadManager.onPageScrolling(0, false);
            // Idle at 5 going forward queues pages 6 and 7, in that order.
            preloadManager.onPageIdle(5, false);
            String copy = awaitCopy(preloadManager, url(7));
            // The finished copy must have the same byte count as raw resource v8, the source of
            // url(7).
            assertEquals(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.v8).available(),
                    new File(copy).length());
            awaitCopy(preloadManager, url(6));
            // Page 4 lies behind the direction of travel, so it is not preloaded and the proxy
            // returns its URL.
            assertEquals(url(4), preloadManager.getProxyUrl(url(4)));

            // Reverse idle at 5 queues 4 then 3. The single thread finishes 4 first, so waiting
            // for 3 covers both; 8 is never queued.
            preloadManager.onPageIdle(5, true);
            awaitCopy(preloadManager, url(3));
            assertEquals(url(8), preloadManager.getProxyUrl(url(8)));
        } finally {
            preloadManager.destroy();
        }
    }

    private static String url(int position) {
        return VideoDataSource.getVideoList().get(position).getPath();
    }

    /**
     * The helper polls up to 100 times, 50 ms apart (about 5 s), until the proxy path differs from
     * the URL, then asserts that it does.
     */
    private static String awaitCopy(PreloadManager preloadManager, String url) throws InterruptedException {
        for (int i = 0; i < 100 && preloadManager.getProxyUrl(url).equals(url); i++) {
            Thread.sleep(50);
        }
        assertNotEquals(url, preloadManager.getProxyUrl(url));
        return preloadManager.getProxyUrl(url);
    }
}

// Preloads the feed's videos next to the current one into the app's cache dir while the pager is idle.
package com.valsarex.twot.toktik;

import android.content.Context;
import android.net.Uri;

import com.valsarex.twot.data.VideoDataSource;
import com.valsarex.twot.entity.VideoModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreloadManager {
    /**
     * This is how many pages on one side get queued each time the pager goes idle. For example,
     * idle at 5 going forward queues pages 6 and 7; going in reverse, it queues 4 and 3.
     */
    private static final int PRELOAD_COUNT = 2;
    private static PreloadManager instance;

    private final Context context;
    private final File cacheDir;
    /**
     * The list is read once, when the singleton is built, and onPageIdle uses pager positions as
     * indexes into it, so both must list the videos in the same order.
     */
    private final List<VideoModel> videoList = VideoDataSource.getVideoList();
    /**
     * A single thread runs the copies one at a time in queue order. If a URL is queued twice, the
     * second task finds the finished file and returns.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The UI thread sets this flag and the executor thread reads it, so it is volatile so that
     * each side sees the other's latest write.
     */
    private volatile boolean scrolling;

    private PreloadManager(Context context) {
        // The application context is kept so the long-lived singleton never holds on to an
        // activity.
        this.context = context.getApplicationContext();
        cacheDir = new File(context.getCacheDir(), "preload");
    }

    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context);
        }
        return instance;
    }

    /** The pager settled on position: preload the next videos, the earlier ones when reverse. */
    public void onPageIdle(int position, boolean reverse) {
        scrolling = false;
        for (int i = 1; i <= PRELOAD_COUNT; i++) {
            int target = reverse ? position - i : position + i;
            if (target >= 0 && target < videoList.size()) {
                String url = videoList.get(target).getPath();
                executor.execute(() -> {
                    // The flag is checked when the task starts, not when it is queued. A queued
                    // copy is dropped if a scroll has begun, but a copy already running finishes.
                    // Dropped copies are queued again at the next idle.
                    if (!scrolling) {
                        preload(url);
                    }
                });
            }
        }
    }

    /** The pager moves: preloads not yet begun are held back. */
    public void onPageScrolling(int position, boolean reverse) {
        scrolling = true;
    }

    /** The preloaded copy's path once it is complete, else the URL itself. */
    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        // The complete name exists only after the rename in preload(), so a copy that is still
        // being written is never handed out.
        return file.exists() ? file.getAbsolutePath() : url;
    }

    public void destroy() {
        // A shut-down executor rejects new tasks, so the instance is cleared and the next
        // getInstance builds a fresh one.
        executor.shutdownNow();
        instance = null;
    }

    private File cacheFile(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()));
    }

    private void preload(String url) {
        File file = cacheFile(url);
        File part = new File(cacheDir, file.getName() + ".part");
        if (file.exists() || (!cacheDir.isDirectory() && !cacheDir.mkdirs())) {
            return;
        }
        // ContentResolver opens content, file and android.resource URIs. Any other scheme throws
        // FileNotFoundException, which is an IOException and ends up in the catch below.
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(url));
             OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            // The partial file is removed and the copy is not retried until a later idle queues it
            // again.
            part.delete();
            return;
        }
        // The result of the rename is ignored; if it fails, getProxyUrl keeps returning the URL.
        part.renameTo(file);
    }
}

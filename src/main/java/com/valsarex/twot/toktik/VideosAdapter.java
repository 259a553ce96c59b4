// The feed pager's adapter: one page per video, made from item_video; each page's tag is its ViewHolder.
package com.valsarex.twot.toktik;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.valsarex.twot.R;
import com.valsarex.twot.entity.VideoModel;

import java.util.List;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The adapter holds the caller's list by reference, so getCount follows that list's current size.
 */
public class VideosAdapter extends PagerAdapter {
    private final List<VideoModel> videoList;

    public VideosAdapter(List<VideoModel> videoList) {
        this.videoList = videoList;
    }

    @Override
    public int getCount() {
        return videoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object instantiateItem returns is the page View itself, so a page matches only
        // its own object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        // The page is inflated without attaching it, because instantiateItem must add it to the
        // pager itself, which it does after the tag is set.
        View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        ViewHolder holder = new ViewHolder(page);
        // The stored position lets code find a page by position. Pager children are not kept in
        // position order, so MainActivityTest's page() matches this field instead of a child
        // index.
        holder.position = position;
        ((TextView) page.findViewById(R.id.tv_title)).setText(videoList.get(position).getTitle());
        // Setting the holder as the tag lets any code holding only the page View reach the holder
        // and its container.
        page.setTag(holder);
        parent.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        // Removing the page also drops its holder, since the tag is the only reference to it here.
        parent.removeView((View) object);
    }

    /** A page's parts; as its controls it shows the title, a play mark while paused, and toggles play on a tap. */
    public static class ViewHolder implements IControlComponent {
        public int position;
        public final FrameLayout container;
        /**
         * This is the same object as the holder, exposed under its IControlComponent type for
         * callers that add it as a control.
         */
        public final IControlComponent controls = this;
        private final View page;
        private ControlWrapper controlWrapper;

        ViewHolder(View page) {
            this.page = page;
            container = page.findViewById(R.id.container);
            // A tap before attach has set the wrapper does nothing. After attach, each tap
            // switches between playing and paused, as MainActivityTest's two clicks show.
            page.setOnClickListener(v -> {
                if (controlWrapper != null) {
                    controlWrapper.togglePlay();
                }
            });
        }

        @Override
        public void attach(ControlWrapper controlWrapper) {
            this.controlWrapper = controlWrapper;
        }

        @Override
        public View getView() {
            return page;
        }

        @Override
        public void onPlayStateChanged(int playState) {
            // The play mark shows only in STATE_PAUSED; every other state hides it.
            page.findViewById(R.id.iv_play).setVisibility(
                    playState == VideoView.STATE_PAUSED ? View.VISIBLE : View.GONE);
        }

        /**
         * The page ignores visibility, player-state, progress and lock callbacks; only the play
         * state changes what it shows.
         */
        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void setProgress(int duration, int position) {
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
        }
    }
}

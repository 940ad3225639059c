/*
 * A FrameLayout that wraps one ViewPager and feeds it from a list of Advance items through an
 * inner PagerAdapter. setData replaces the list, rebuilds every page and returns to the first one.
 * Each page is built when the pager asks for it: a JzvdStd player for a video item, and a
 * Glide-loaded ImageView for any other type. The page listener and setData report the current
 * position over EventBus, while the static Jzvd calls pause or resume playback through the player
 * library's own state.
 */
package com.valtabex.qq.puzzlecat.ui.widgets.VideoPicBanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.valtabex.qq.puzzlecat.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * A swipeable banner of pictures and videos. Positions are 1-based: each page change posts
 * NEXT_POSITION with the new position, and a tap on a picture posts CLICK_IMAGE with its position.
 */
public class AdvanceView extends FrameLayout {

    private final ViewPager viewPager;
    /**
     * The adapter reads this list directly, so every change to it must be followed by
     * notifyDataSetChanged, as setData does; index 0 is position 1.
     */
    private final List<Advance> data = new ArrayList<>();

    public AdvanceView(Context context) {
        this(context, null);
    }

    public AdvanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new AdvanceAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // a video left behind stops
                Jzvd.goOnPlayOnPause();
                // Converts the pager's 0-based index: swiping to the third page posts 3.
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.NEXT_POSITION, position + 1));
            }
        });
    }

    public void setData(List<Advance> advances) {
        data.clear();
        // Copies the items, so later changes to the caller's list do not reach the pager.
        data.addAll(advances);
        // Because getItemPosition answers POSITION_NONE, this discards and rebuilds every page,
        // including the ones already on screen.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        // The listener reports only a change of page, so position 1 is posted here for the new
        // list; an empty list posts nothing.
        if (!data.isEmpty()) {
            EventBus.getDefault().post(new EventMessage(EventMessage.EventState.NEXT_POSITION, 1));
        }
    }

    /** Shows the item at the 1-based position. */
    public void setJumpPosition(int position) {
        // Out-of-range values such as 0 or size + 1 are ignored; position 3 shows index 2.
        if (position >= 1 && position <= data.size()) {
            viewPager.setCurrentItem(position - 1);
        }
    }

    /** With the screen: a playing video pauses and later goes on. */
    public void setPause() {
        // Acts through Jzvd's static state, not through a page of this pager.
        Jzvd.goOnPlayOnPause();
    }

    public void setResume() {
        Jzvd.goOnPlayOnResume();
    }

    private class AdvanceAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes every existing page count as gone on a data change, so a new list never shows
            // stale views.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself is the key object that instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            Advance advance = data.get(position);
            View page;
            if (advance.type == Advance.TYPE_VIDEO) {
                JzvdStd player = new JzvdStd(container.getContext());
                // No title, in normal (not full-screen) mode.
                player.setUp(advance.path, "", Jzvd.SCREEN_NORMAL);
                page = player;
            } else {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Tying the request to the ImageView lets Glide cancel it with that view.
                Glide.with(imageView).load(advance.path).into(imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured when the page is built; setData rebuilds all
                        // pages, so it stays in step with data.
                        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CLICK_IMAGE, position + 1));
                    }
                });
                page = imageView;
            }
            // The page must be in the container before it is returned; destroyItem takes it out
            // again.
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast holds because instantiateItem returns the View.
            container.removeView((View) object);
        }
    }
}

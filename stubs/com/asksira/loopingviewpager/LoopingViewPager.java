// Stand-in for the LoopingViewPager library (not on Maven Central): a ViewPager whose pages loop.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {
    /** How many rounds of the pages the pager holds; it starts in the middle one. */
    private static final int ROUNDS = 1000;

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the adapter's items as pages in a loop. */
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> pages) {
        setAdapter(new Loop(pages));
        setCurrentItem(pages.getItemCount() * ROUNDS / 2, false);
    }

    private static class Loop extends PagerAdapter {
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> pages;

        Loop(RecyclerView.Adapter<RecyclerView.ViewHolder> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.getItemCount() * ROUNDS;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView.ViewHolder page = pages.createViewHolder(container, 0);
            pages.bindViewHolder(page, position % pages.getItemCount());
            container.addView(page.itemView);
            return page.itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}

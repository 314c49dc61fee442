package com.ralderio.statussaver.statusdownload.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the full-screen video and saved-media viewers.
 */
public class CustomViewPager extends ViewPager {
    /** ViewPager's page listener, under the name the viewers use. */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public CustomViewPager(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor. fragment_video_full declares this
     * pager and fails to inflate without it.
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

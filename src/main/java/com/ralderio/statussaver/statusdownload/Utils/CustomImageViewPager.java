/*
 * A ViewPager with only the two standard constructors and no behavior of its own.
 */
package com.ralderio.statussaver.statusdownload.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the full-screen image viewer.
 */
public class CustomImageViewPager extends ViewPager {
    public CustomImageViewPager(Context context) {
        super(context);
    }

    /**
     * Called by layout inflation with the XML attributes.
     */
    public CustomImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

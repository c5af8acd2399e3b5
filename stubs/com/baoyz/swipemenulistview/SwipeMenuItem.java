/*
 * Keeps only a title, a background and a width; the library's item also keeps the context.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

// Stand-in for SwipeMenuListView's menu item (the library is not served here): a titled button.
public class SwipeMenuItem {

    private String mTitle;
    private Drawable mBackground;
    private int mWidth;

    public SwipeMenuItem(Context context) {
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public Drawable getBackground() {
        return mBackground;
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }
}

package com.baoyz.swipemenulistview;

import android.widget.BaseAdapter;

// Stand-in for SwipeMenuListView's adapter base (the library is not served here): a plain
// BaseAdapter that also tells, row by row, whether its swipe menu may open.
public abstract class BaseSwipListAdapter extends BaseAdapter {

    public boolean getSwipEnableByPosition(int position) {
        return true;
    }
}

package com.baoyz.swipemenulistview;

// Stand-in for SwipeMenuListView's menu creator (the library is not served here).
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}

/*
 * Wraps each adapter row in a frame whose menu buttons sit behind the content. Opening builds a
 * fresh menu from the creator and shifts the content left by the buttons' total width at once,
 * without the library's animated open.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

// Stand-in for SwipeMenuListView (the library is not served here): a ListView whose rows open the
// menu that the creator builds, by a sideways swipe on the row or by smoothOpenMenu; a tap on a
// menu item reaches the OnMenuItemClickListener. Each row the adapter gives is wrapped with its
// menu, which lies behind the row's content and shows when the content slides aside.
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private ListAdapter mAdapter;
    private SwipeMenu mOpenMenu;
    private int mOpenPosition = INVALID_POSITION;
    private final GestureDetector mGestureDetector;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a fling that is faster sideways than up or down opens or closes a menu. The
                // library also follows a slow drag.
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                int position = pointToPosition((int) e1.getX(), (int) e1.getY());
                if (velocityX < 0 && position != INVALID_POSITION) {
                    smoothOpenMenu(position);
                } else {
                    smoothCloseMenu();
                }
                return true;
            }
        });
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        mAdapter = adapter;
        mOpenPosition = INVALID_POSITION;
        super.setAdapter(adapter == null ? null : new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.unregisterDataSetObserver(observer);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
                row.setContent(adapter.getView(position, row.mContent, parent));
                row.show(position == mOpenPosition ? mOpenMenu : null, position);
                return row;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mGestureDetector.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    public void smoothOpenMenu(final int position) {
        smoothCloseMenu();
        View row = getChildAt(position - getFirstVisiblePosition());
        if (mMenuCreator == null || !(row instanceof MenuRow) || (mAdapter instanceof BaseSwipListAdapter
                && !((BaseSwipListAdapter) mAdapter).getSwipEnableByPosition(position))) {
            return;
        }
        // The adapter sets the row's creator while it binds the row.
        mAdapter.getView(position, ((MenuRow) row).mContent, this);
        mOpenMenu = new SwipeMenu(getContext());
        mMenuCreator.create(mOpenMenu);
        mOpenPosition = position;
        ((MenuRow) row).show(mOpenMenu, position);
    }

    public void smoothCloseMenu() {
        mOpenPosition = INVALID_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MenuRow) {
                ((MenuRow) getChildAt(i)).show(null, INVALID_POSITION);
            }
        }
    }

    // One row: its menu's buttons at the end, behind the adapter's view.
    private class MenuRow extends FrameLayout {

        private final LinearLayout mMenu;
        private View mContent;

        MenuRow(Context context) {
            super(context);
            mMenu = new LinearLayout(context);
            addView(mMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        }

        void setContent(View content) {
            if (content != mContent) {
                removeView(mContent);
                mContent = content;
                addView(content);
            }
        }

        // Shows the menu for the row at this position, or closes the row when the menu is null.
        void show(final SwipeMenu menu, final int position) {
            if (menu == null && mMenu.getChildCount() == 0) {
                return;
            }
            mMenu.removeAllViews();
            int width = 0;
            for (int i = 0; menu != null && i < menu.getMenuItems().size(); i++) {
                final int index = i;
                SwipeMenuItem item = menu.getMenuItems().get(i);
                Button button = new Button(getContext());
                button.setText(item.getTitle());
                button.setBackground(item.getBackground());
                button.setFocusable(false);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the row before calling the listener and ignores its return value.
                        // The library instead closes only when the listener returns false.
                        smoothCloseMenu();
                        if (mOnMenuItemClickListener != null) {
                            mOnMenuItemClickListener.onMenuItemClick(position, menu, index);
                        }
                    }
                });
                mMenu.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
                width += item.getWidth();
            }
            mMenu.setVisibility(menu == null ? GONE : VISIBLE);
            mContent.setTranslationX(-width);
        }
    }
}

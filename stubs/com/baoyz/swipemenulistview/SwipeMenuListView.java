package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

// Stand-in for SwipeMenuListView (the library is not served here): a ListView whose rows open the
// menu that the creator builds, by a sideways swipe on the row or by smoothOpenMenu; a tap on a
// menu item reaches the OnMenuItemClickListener.
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private PopupWindow mPopup;
    private final GestureDetector mGestureDetector;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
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
    public boolean onTouchEvent(MotionEvent ev) {
        return mGestureDetector.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    public void smoothOpenMenu(final int position) {
        smoothCloseMenu();
        View row = getChildAt(position - getFirstVisiblePosition());
        if (mMenuCreator == null || row == null || (getAdapter() instanceof BaseSwipListAdapter
                && !((BaseSwipListAdapter) getAdapter()).getSwipEnableByPosition(position))) {
            return;
        }
        // The adapter sets the row's creator while it binds the row.
        getAdapter().getView(position, row, this);
        final SwipeMenu menu = new SwipeMenu(getContext());
        mMenuCreator.create(menu);
        LinearLayout layout = new LinearLayout(getContext());
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            final int index = i;
            SwipeMenuItem item = menu.getMenuItems().get(i);
            Button button = new Button(getContext());
            button.setText(item.getTitle());
            button.setBackground(item.getBackground());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    smoothCloseMenu();
                    if (mOnMenuItemClickListener != null) {
                        mOnMenuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                }
            });
            layout.addView(button, new LinearLayout.LayoutParams(item.getWidth(), row.getHeight()));
        }
        mPopup = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        mPopup.showAsDropDown(row, row.getWidth(), -row.getHeight());
    }

    public void smoothCloseMenu() {
        if (mPopup != null) {
            mPopup.dismiss();
            mPopup = null;
        }
    }
}

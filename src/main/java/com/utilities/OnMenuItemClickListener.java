/*
 * The row position and an optional playerOf label go to the menu callback. The achievements item
 * passes both, the mobile item passes only the position, and any other item returns false so it
 * stays unhandled.
 */
package com.utilities;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.brivelor.R;
import com.interfaces.PopupMenuCallBack;

/**
 * Handles the row menu that Utilities.popUpMenu shows: achievements, or the player's number.
 */
public class OnMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    private int mPosition;
    private String mPlayerOf;
    private PopupMenuCallBack mCallBack;

    public OnMenuItemClickListener(int position, PopupMenuCallBack callBack) {
        // playerOf is null with this constructor, and showAchievement receives that null.
        this(position, null, callBack);
    }

    public OnMenuItemClickListener(int position, String playerOf, PopupMenuCallBack callBack) {
        mPosition = position;
        mPlayerOf = playerOf;
        mCallBack = callBack;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.achivements) {
            mCallBack.showAchievement(mPosition, mPlayerOf);
            return true;
        } else if (item.getItemId() == R.id.mobile) {
            mCallBack.showNumber(mPosition);
            return true;
        }
        return false;
    }
}

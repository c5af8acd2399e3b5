/*
 * Callback for a tab click at a given position that returns a boolean to the caller.
 */
package com.torveNex.view_pager;

public interface TabClickListener {
    boolean onTabClick(int position);
}

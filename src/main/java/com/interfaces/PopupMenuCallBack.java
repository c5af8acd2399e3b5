/*
 * Two popup menu callbacks: one takes an index, the other an index and a name.
 */
package com.interfaces;

public interface PopupMenuCallBack {
    void showNumber(int index);
    void showAchievement(int index,String name);
}

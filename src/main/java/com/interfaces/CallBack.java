/*
 * Single callback that reports a clicked item by its integer index.
 */
package com.interfaces;

public interface CallBack {
    void itemClicked(int index);
}

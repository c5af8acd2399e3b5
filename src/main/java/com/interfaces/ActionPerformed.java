/*
 * Callback contract for reporting a completed action, with or without an integer index.
 */
package com.interfaces;

public interface ActionPerformed {
    void done(int index);
    void done();
}

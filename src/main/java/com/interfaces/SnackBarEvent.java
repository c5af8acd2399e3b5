/*
 * Single no-argument retry callback raised from a snackbar action.
 */
package com.interfaces;

public interface SnackBarEvent {
    void retry();
}

/*
 * Callbacks for the first and second buttons of a two-button dialog.
 */
package com.interfaces;

public interface AlertDialogEvents {
    void btn1Pressed();
    void btn2Pressed();
}

/*
 * Starts a screen either from a page number or from a Bundle of arguments.
 */
package com.interfaces;

import android.os.Bundle;

public interface ShowFragment {
    void start(int pageNumber);
    void start(Bundle bundle);
}

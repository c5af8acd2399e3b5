/*
 * Single no-argument callback that implementers use to log the user out.
 */
package com.interfaces;

public interface LogoutUser {
    void logOut();
}

/*
 * Single check that returns whether a given email string is valid.
 */
package com.interfaces;

public interface ValidateEmail {
    boolean isValidEmail(String email);
}

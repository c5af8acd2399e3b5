/*
 * Takes a phone number validity flag and returns a boolean answer to it.
 */
package com.interfaces;

public interface PhoneNumberListener {
    boolean isNumberValid(boolean isValid);
}

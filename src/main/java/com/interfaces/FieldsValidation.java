/*
 * Single query whose implementers answer whether their fields pass verification.
 */
package com.interfaces;

public interface FieldsValidation {
    boolean isVerified();
}

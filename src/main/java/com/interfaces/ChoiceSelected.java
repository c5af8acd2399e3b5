/*
 * Single callback that passes the chosen option along as a string.
 */
package com.interfaces;

public interface ChoiceSelected {
    void choiceSelected(String choice);
}

/*
 * Callback reporting a player-of-the-day pick by list position and player id.
 */
package com.interfaces;

public interface PODSelected {
    void playeroftheDay(int position,int playerId);
}

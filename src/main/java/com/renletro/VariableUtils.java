/*
 * Holds the current player's profile details in one process-wide instance that screens can read
 * and write. Name, batting style and bowling style are stored as given and capitalized on every
 * read. The profile picture is returned unchanged and starts as an empty string.
 */
package com.renletro;

import org.apache.commons.lang3.text.WordUtils;

public class VariableUtils {

    private  String profile_pic = "";
    private String playerName;
    private String battingStyle;
    private String bowlingStyle;

    private static VariableUtils singleton = new VariableUtils();

    public static synchronized VariableUtils getInstance(){
        return singleton;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String s) {
        this.profile_pic = s;
    }

    public String getPlayerName() {
        // WordUtils.capitalize upper-cases the first letter of each whitespace-separated word and
        // returns null for null. For example, "left arm spin" reads as "Left Arm Spin", and an
        // unset value reads as null.
        return WordUtils.capitalize(playerName);
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getBattingStyle() {
        return WordUtils.capitalize(battingStyle);
    }

    public void setBattingStyle(String battingStyle) {
        this.battingStyle = battingStyle;
    }

    public String getBowlingStyle() {
        return WordUtils.capitalize(bowlingStyle);
    }

    public void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }
}

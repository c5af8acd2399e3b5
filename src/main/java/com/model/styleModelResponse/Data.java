/*
 * Holds two lists of style names from a style reply.
 */
package com.model.styleModelResponse;

import java.util.List;

public class Data {

    private List<String> bating_style = null;
    private List<String> bowling_style = null;

    public List<String> getBatingStyle() {
        return bating_style;
    }

    public void setBatingStyle(List<String> batingStyle) {
        this.bating_style = batingStyle;
    }

    public List<String> getBowlingStyle() {
        return bowling_style;
    }

    public void setBowlingStyle(List<String> bowlingStyle) {
        this.bowling_style = bowlingStyle;
    }

}

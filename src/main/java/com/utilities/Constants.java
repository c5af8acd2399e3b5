/*
 * String keys are shared between the code that puts fragment Bundle arguments and the code that
 * reads them, and between writes and reads of stored preferences. A key only works when both sides
 * use the same constant.
 */
package com.utilities;

/**
 * Keys of fragment arguments and of the values kept in shared preferences.
 */
public class Constants {

    // fragment arguments
    public static final String DATA = "data";
    public static final String ID = "id";
    public static final String FROM_LOCATION = "from_location";
    /**
     * This has the same text as the JSON key in TeamSheetRequest, but the two are defined
     * separately.
     */
    public static final String MATCH_ID = "match_id";
    public static final String MATCH_END_TIME = "match_end_time";
    public static final String MATCH_LOCATION = "match_location";
    public static final String MATCH_LOCATION_ADDITIONALINFO = "match_location_additionalinfo";
    public static final String PLAYER_IDS = "player_ids";
    public static final String PLAYER_STYLE = "player_style";

    // shared preferences (the profile values are also argument keys)
    public static final String PLAYER_NAME = "player_name";
    /**
     * Stored values are looked up by this exact string. Changing a value here leaves anything
     * already saved under the old key unreachable.
     */
    public static final String BATTING_STYLE = "batting_style";
    public static final String BOWLYING_STYLE = "bowling_style";
    public static final String PROFILE_PIC = "profile_pic";
    public static final String AVG_RATING = "avg_rating";
    public static final String MATCH_TOTAL = "match_total";
    public static final String LEVEL = "level";
    public static final String POD = "pod";
    public static final String FRIENDS_TOTAL = "friends_total";
    public static final String FIRST_TIME = "first_time";
    public static final String NOTI_COUNT = "noti_count";
    public static final String UPDATE_TOKEN = "update_token";
    public static final String OLD_TOKEN = "old_token";
    public static final String SAVED_LOCATIONS = "saved_locations";
    public static final String UPCOMING_MATCH_TUTORIAL = "upcoming_match_tutorial";
}

package com.model.extra;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The fields are public, but writeToParcel writes none of them, so a parcelled copy loses them
 * all.
 */
public class CarryData implements Parcelable {
    public String mAdditionalInfo;

    public String mLocation;

    public String mMatchId;

    public String mStartTime;

    public String mEndTime;

    public String mInvitedBy;
    public String mOwnerId;

    /**
     * Ints default to 0 when never set.
     */
    public int mTotalInvitedPlayers;

    public String mCaptains;

    public int mPlayerType;



    /**
     * Flattens this object into a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Describe the kinds of special objects contained in the marshalled representation of a Parcelable's contents. The default implementation returns 0.
     * However, Parcelable objects that include file descriptors must return CONTENTS_FILE_DESCRIPTOR. Note that this is a bit mask, so additional flag bits may
     * be defined in the future.
     *
     * @return a bitmask describing the contents of a Parcelable.
     */
    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
}

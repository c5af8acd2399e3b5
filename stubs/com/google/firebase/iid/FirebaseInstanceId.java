package com.google.firebase.iid;

// Stand-in for Firebase Instance ID: no push service runs here, so getToken() answers null,
// as on a phone without Play services.
public class FirebaseInstanceId {
    private static final FirebaseInstanceId sInstance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return sInstance;
    }

    public String getToken() {
        return null;
    }
}

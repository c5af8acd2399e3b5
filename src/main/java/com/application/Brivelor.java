/*
 * Android application class that initializes the Facebook SDK at process start.
 */
package com.application;

import android.app.Application;

import com.facebook.FacebookSdk;

public class Brivelor extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(getApplicationContext());
    }
}

package com.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's signed-in screens.
 */
public class BaseActivity extends AppCompatActivity {
}

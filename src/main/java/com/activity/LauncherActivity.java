package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brivelor.R;
import com.brivelor.databinding.ActivityLauncherBinding;
import com.utilities.Utilities;
import com.zalnevan.LoginFragment;

/**
 * First screen: a user who has already reached the dashboard with a token goes back there,
 * anyone else signs in with the login screen in the container.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utilities utilities = Utilities.getInstance();
        // Both a non-empty token and the reached_home flag are needed; a token alone still shows
        // the login screen.
        if (utilities.getValueFromSharedPreference("token", "", this).length() > 0
                && utilities.getValueFromSharedPreference("reached_home", false, this)) {
            startActivity(new Intent(this, DashBoardActivity.class));
            // Finishing and returning keeps the launcher off the back stack and skips inflating
            // its layout.
            finish();
            return;
        }
        ActivityLauncherBinding launcherBinding = DataBindingUtil.setContentView(this, R.layout.activity_launcher);
        launcherBinding.setLauncheractivity(this);
        // Only on a fresh start; after recreation the fragment manager restores the login
        // fragment, and pushing again would add a second one.
        if (savedInstanceState == null) {
            utilities.pushFragment(new LoginFragment(), false, false, null, this, R.id.container);
        }
    }
}

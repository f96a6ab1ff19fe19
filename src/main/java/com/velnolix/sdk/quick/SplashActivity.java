/*
 * Launches UnityActivity and finishes itself at once, so going back from the game does not return
 * here.
 */
package com.velnolix.sdk.quick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velnolix.body.UnityActivity;

/**
 * The launcher: its manifest entry holds the channel SDK's ProductCode and ProductKey. It opens the
 * game and closes.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, UnityActivity.class));
        finish();
    }
}

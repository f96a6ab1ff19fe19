/*
 * Hosts the Unity game and turns Android's activity callbacks into game events: each overridden
 * callback first runs the framework's own step, then hands its name and arguments to ZEventCenter
 * through send. The Unity scripts call SendEvent with any type text, and it goes the same way, so
 * both sources reach the same listeners. Listeners run on the calling thread before send returns,
 * and a type with no listener is dropped.
 */
package com.velnolix.body;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;
import com.velnolix.body.event.ZEvent;
import com.velnolix.body.event.ZEventCenter;
import com.velnolix.body.event.ZEventMgr;
import com.velnolix.sdk.quick.QuickMgr;

/**
 * The activity that hosts the Unity game. It creates QuickMgr, turns its own lifecycle calls into
 * Override_* events, and lets the Unity scripts send game events through SendEvent.
 */
public class UnityActivity extends UnityPlayerActivity {
    /**
     * The Unity GameObject that receives QuickMgr's callbacks through UnitySendMessage.
     */
    public String UnitySkdCallBack = "QuickSdkCallBack";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new QuickMgr is not kept here, and onCreate sends no Override event; StartTest
        // expects the SDK's onCreate to come with QuickMgr_Start instead.
        new QuickMgr();
    }

    /**
     * Called by the Unity scripts: sends the game event type with this activity and the given texts.
     */
    public void SendEvent(String type, String... args) {
        // The cast passes the texts array itself as the event's args, one element per text, with
        // no copy. With no texts it is an empty array, not null.
        send(type, (Object[]) args);
    }

    private void send(String type, Object... args) {
        // A null type makes the ConcurrentHashMap lookup in dispatchEvent throw
        // NullPointerException.
        ZEventCenter.dispatchEvent(new ZEvent(type, this, args));
    }

    @Override
    protected void onStart() {
        super.onStart();
        send(ZEventMgr.Override_onStart);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        send(ZEventMgr.Override_onRestart);
    }

    @Override
    protected void onResume() {
        super.onResume();
        send(ZEventMgr.Override_onResume);
    }

    @Override
    protected void onPause() {
        super.onPause();
        send(ZEventMgr.Override_onPause);
    }

    @Override
    protected void onStop() {
        super.onStop();
        send(ZEventMgr.Override_onStop);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        send(ZEventMgr.Override_onDestroy);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        send(ZEventMgr.Override_onNewIntent, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        send(ZEventMgr.Override_onActivityResult, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        send(ZEventMgr.Override_onRequestPermissionsResult, requestCode, permissions, grantResults);
    }

    /**
     * The back key does not close the game: QuickMgr asks the channel SDK or the player first.
     */
    @Override
    public void onBackPressed() {
        // There is no super call, so nothing finishes the activity here, and with no listener for
        // this type the key does nothing.
        send(ZEventMgr.Override_onBackPressed);
    }
}

/*
 * Checks that UnityActivity's callbacks reach the SDK's Sdk in Android's order and that nothing
 * answers after onDestroy. It also checks that OPPOCommUnity and OpenOPPOGameCenter act through
 * the newest activity.
 */
package com.velnolix.body;

import static android.app.Activity.RESULT_OK;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mqwuc.Extend;
import com.mqwuc.Sdk;
import com.unity3d.player.UnityPlayer;
import com.velnolix.body.event.ZEventMgr;

import org.junit.Test;

public class LifecycleTest extends UnityHost {
    @Test
    public void lifecycleReachesTheSdkAndNothingAfterDestroy() {
        start(0);
        // Drops the onCreate recorded by start, so the list holds only this test's calls.
        Sdk.getInstance().calls.clear();
        Intent newIntent = new Intent("new");
        Intent request = new Intent("request");
        Intent data = new Intent("data");

        // Robolectric's setup left the activity resumed. restart gives onRestart then onStart, and
        // onNewIntent is recorded with the intent alone.
        controller.pause().stop().restart().resume().newIntent(newIntent);
        activity.startActivityForResult(request, 7);
        // The result for request code 7 comes back as onActivityResult with RESULT_OK and the data
        // intent.
        shadowOf(activity).receiveResult(request, RESULT_OK, data);
        controller.pause().stop().destroy();

        String a = activity.toString();
        assertEquals(asList("onPause[" + a + "]", "onStop[" + a + "]", "onRestart[" + a + "]", "onStart[" + a + "]",
                "onResume[" + a + "]", "onNewIntent[" + newIntent + "]",
                "onActivityResult[" + a + ", 7, " + RESULT_OK + ", " + data + "]",
                "onPause[" + a + "]", "onStop[" + a + "]", "onDestroy[" + a + "]"), Sdk.getInstance().calls);

        Sdk.getInstance().calls.clear();
        // After onDestroy, even a fresh QuickMgr_Start, a lifecycle event or OPPOCommUnity reaches
        // neither Sdk, Extend nor Unity.
        for (String event : new String[] {ZEventMgr.QuickMgr_Start, ZEventMgr.Override_onResume,
                ZEventMgr.OPPOCommUnity, ZEventMgr.OpenOPPOGameCenter, ZEventMgr.Override_onDestroy}) {
            activity.SendEvent(event);
        }
        assertEquals(emptyList(), Sdk.getInstance().calls);
        assertEquals(emptyList(), Extend.getInstance().functions);
        assertEquals(emptyList(), UnityPlayer.messages);
    }

    @Test
    public void oppoScreensOpenOnceThroughTheNewestActivity() {
        start(0);
        UnityActivity first = activity;
        activity.SendEvent(ZEventMgr.OPPOCommUnity);
        activity.SendEvent(ZEventMgr.OpenOPPOGameCenter);
        controller.pause().stop().destroy();

        // The expected list has one entry per send, so the destroyed first activity adds nothing
        // for the later OPPOCommUnity.
        openActivity();
        start(0);
        activity.SendEvent(ZEventMgr.OPPOCommUnity);

        assertEquals(asList("300 " + first, "302 " + first, "300 " + activity), Extend.getInstance().functions);
    }
}

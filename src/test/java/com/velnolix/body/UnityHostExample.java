/*
 * Walks the game's whole path once, from the launcher to exit, with no assertions: the test fails
 * only if a step throws.
 */
package com.velnolix.body;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mqwuc.Extend;
import com.mqwuc.User;
import com.mqwuc.entity.UserInfo;
import com.velnolix.body.event.ZEventMgr;
import com.velnolix.sdk.quick.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: launches the app and does the Unity scripts' part, no more. Each UnitySendMessage is
 * printed. Run with: mvn -B -ntp test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void play() {
        // This class is not a UnityHost, so nothing is reset; it sets channel 0 and the account
        // that the later Longin signs in with.
        Extend.getInstance().setChannelType(0);
        User.getInstance().setAccount(new UserInfo("10001", "token-abc", "player"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The intent that the launcher started opens the game, as Android would.
        Intent game = shadowOf(splash).getNextStartedActivity();
        UnityActivity activity = Robolectric.buildActivity(UnityActivity.class, game).setup().get();

        activity.SendEvent(ZEventMgr.QuickMgr_Start);
        activity.SendEvent(ZEventMgr.QuickMgr_Longin);
        // Text 17, "1", marks the role as created, and Friendlist, text 16, is empty.
        activity.SendEvent(ZEventMgr.QuickMgr_SetGameRoleInfo, "1", "Server 1", "Hero", "r1", "100", "2", "30",
                "Guild", "1700000000", "g1", "0", "5000", "m1", "Leader", "p1", "Mage", "", "1");
        // No payment answer is set, so this payment fails as unpaid.
        activity.SendEvent(ZEventMgr.QuickMgr_Pay, "1", "Server 1", "Hero", "r1", "30", "2", "100", "Guild",
                "cp-1", "60 Gems", "1", "6", "gems60", "");
        activity.SendEvent(ZEventMgr.QuickMgr_Logout);
        activity.onBackPressed();
        // Confirms exit in the game's own dialog, and idling the main looper runs what the click
        // posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

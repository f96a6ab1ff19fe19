/*
 * Base for the Robolectric game tests. Each test begins with no notifiers, channel 0, no account,
 * no Huawei info, no messages and a resumed UnityActivity. The helpers start and login then do the
 * Unity scripts' part.
 */
package com.velnolix.body;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.huawei.hms.pps.AdChannelInfoClient;
import com.mqwuc.Extend;
import com.mqwuc.Payment;
import com.mqwuc.Platform;
import com.mqwuc.Sdk;
import com.mqwuc.User;
import com.mqwuc.entity.UserInfo;
import com.unity3d.player.UnityPlayer;
import com.velnolix.body.event.ZEventMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the game activity as Android does, with fresh stand-ins, and closes it after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UnityHost {
    protected ActivityController<UnityActivity> controller;
    protected UnityActivity activity;

    @Before
    public void openGame() {
        Platform.reset();
        Sdk.reset();
        User.reset();
        Payment.reset();
        Extend.reset();
        AdChannelInfoClient.setInfo(null);
        UnityPlayer.messages.clear();
        openActivity();
    }

    @After
    public void closeGame() {
        // Skipped when a test has already destroyed the activity, as LifecycleTest does, so it is
        // not destroyed twice.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    protected void openActivity() {
        // setup runs the activity through create, start and resume, as a launch would.
        controller = Robolectric.buildActivity(UnityActivity.class).setup();
        activity = controller.get();
    }

    /** Sends QuickMgr_Start as the Unity scripts do, on the given channel, then forgets its messages. */
    protected void start(int channelType) {
        // Set before Start, since Start on channel 23 skips init and on 24 looks up the Huawei
        // info.
        Extend.getInstance().setChannelType(channelType);
        activity.SendEvent(ZEventMgr.QuickMgr_Start);
        // Clears Start's own messages so a test sees only those it causes.
        UnityPlayer.messages.clear();
    }

    /** Signs in the given account as the Unity scripts do. */
    protected void login(String uid, String token, String userName) {
        // A null account makes Longin fail, as SignInTest shows.
        User.getInstance().setAccount(new UserInfo(uid, token, userName));
        activity.SendEvent(ZEventMgr.QuickMgr_Longin);
    }

    protected static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the work the click posted to the main looper before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Checks the messages that sign-in, account switch, logout and the Huawei lookup send to Unity,
 * for each channel type in CHANNELS. UnityHost's login sets the account and sends QuickMgr_Longin,
 * so a second login without a logout counts as a switch.
 */
package com.velnolix.body;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.pps.AdChannelInfoClient;
import com.mqwuc.Extend;
import com.mqwuc.User;
import com.unity3d.player.UnityPlayer;
import com.velnolix.body.event.ZEventMgr;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SignInTest extends UnityHost {
    /** Channel type, user name, then the messages, with %s for OnLoginSuccess or OnUserSwitchSuccess. */
    private static final String[][] CHANNELS = {
            {"0", "n", "%s(u*t)"},
            {"23", "c1@@@ad9", "%s(u*t*c1*ad9)", "OnOppoInfo(false)"},
            {"17", "name@@@ch", "VivoLoginSuccess(u*t*ch*null*name)"},
            {"17", "name", "%s(u*t)"},
            {"24", "n", "%s(u*t)", "HuaweiChannelSuccess(Null*Null)"},
    };

    // Start runs on channel 0, since on channel 23 the channel itself initialises the SDK.
    private void assertChannels(String success, boolean signOut) {
        // Each row is run as a login on its channel type, and then its messages are matched in
        // order. For example, row 23 with "c1@@@ad9" expects the success with u*t*c1*ad9 and then
        // OnOppoInfo(false).
        for (String[] channel : CHANNELS) {
            Extend.getInstance().setChannelType(Integer.parseInt(channel[0]));
            // Cleared for each row so that message indexes start at 0.
            UnityPlayer.messages.clear();
            login("u", "t", channel[1]);
            for (int i = 2; i < channel.length; i++) {
                // Rows without %s ignore the argument, so their text is the same for a login and a
                // switch.
                assertEquals(String.format(channel[i], success), UnityPlayer.messages.get(i - 2));
            }
            assertEquals(channel.length - 2, UnityPlayer.messages.size());
            if (signOut) {
                // Signing out makes the next row a fresh login; without it, as in the switch test,
                // every row is a switch.
                User.getInstance().logout();
            }
        }
    }

    @Test
    public void loginMessagesFollowTheChannelType() {
        // This info would give hw7, so the Null*Null in the row for 24 shows it went unused.
        AdChannelInfoClient.setInfo(new AdChannelInfoClient.Info("hw7", 1)); // not looked up: Start is not on 24
        start(0);
        assertChannels("OnLoginSuccess", true);
    }

    @Test
    public void switchMessagesFollowTheChannelType() {
        start(0);
        login("u0", "t0", "n");
        assertChannels("OnUserSwitchSuccess", false);
    }

    @Test
    public void failedAndCancelledSignInsReachUnity() {
        // Before start the SDK is not initialised, so the login fails with that reason.
        login("u", "t", "n");
        assertEquals(asList("OnLoginFail(Sdk is not initialised)"), UnityPlayer.messages);

        start(0);
        // With no account, Longin fails with no reason; after a sign-in, the same case is a switch
        // failure.
        User.getInstance().setAccount(null);
        activity.SendEvent(ZEventMgr.QuickMgr_Longin);
        login("u", "t", "n");
        User.getInstance().setAccount(null);
        activity.SendEvent(ZEventMgr.QuickMgr_Longin);
        assertEquals(asList("OnLoginFail()", "OnLoginSuccess(u*t)", "OnUserSwitchFail()"), UnityPlayer.messages);
    }

    @Test
    public void oppoFlagWaitsForTheChannel23Login() {
        start(0);
        Extend.getInstance().setChannelType(23);
        // Sent before the channel 23 login, the flag is held and sent after the login success;
        // sent later, it goes out at once.
        activity.SendEvent(ZEventMgr.QuickForOPPOGame, "true");
        login("u", "t", "c1@@@ad9");
        activity.SendEvent(ZEventMgr.QuickForOPPOGame, "false");

        assertEquals(asList("OnLoginSuccess(u*t*c1*ad9)", "OnOppoInfo(true)", "OnOppoInfo(false)"), UnityPlayer.messages);
    }

    @Test
    public void logoutSignsOutThroughYsdk() {
        start(0);
        login("u", "t", "n");
        // After logout the next login is a fresh one, not a switch.
        activity.SendEvent(ZEventMgr.QuickMgr_Logout);
        login("u", "t", "n");

        assertEquals(asList("OnLoginSuccess(u*t)", "OnLogoutSuccess()", "OnLoginSuccess(u*t)"), UnityPlayer.messages);
    }

    @Test
    public void huaweiChannelIsLookedUpOffTheUiThreadAtStart() throws InterruptedException {
        final Thread[] worker = new Thread[1];
        final CountDownLatch lookedUp = new CountDownLatch(1);
        AdChannelInfoClient.setInfo(new AdChannelInfoClient.Info("hw7", 1700000000000L) {
            @Override
            public String getChannelInfo() {
                worker[0] = Thread.currentThread();
                lookedUp.countDown();
                return super.getChannelInfo();
            }
        });
        start(24);
        // Waits up to 5 seconds each for the lookup and for the thread that ran it, so the result
        // is in place before the login.
        assertTrue(lookedUp.await(5, TimeUnit.SECONDS));
        worker[0].join(5000);
        login("u", "t", "n");

        // The lookup ran off the test's own thread, and its channel text and install timestamp
        // follow the login success, joined by *.
        assertNotSame(Thread.currentThread(), worker[0]);
        assertEquals(asList("OnLoginSuccess(u*t)", "HuaweiChannelSuccess(hw7*1700000000000)"), UnityPlayer.messages);
    }
}

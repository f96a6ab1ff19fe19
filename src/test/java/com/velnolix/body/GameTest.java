/*
 * Drives role info, payment, the back key and permission results through UnityActivity as the
 * Unity scripts and Android do. It checks what reaches the SDK's User and Payment, the dialogs and
 * UnitySendMessage. Each test begins with start(0), so the SDK is initialised on channel 0 and
 * Start's own messages are cleared.
 */
package com.velnolix.body;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.provider.Settings;

import com.mqwuc.Payment;
import com.mqwuc.Platform;
import com.mqwuc.User;
import com.unity3d.player.UnityPlayer;
import com.velnolix.body.event.ZEventMgr;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class GameTest extends UnityHost {
    @Test
    public void roleInfoReachesTheSdkInQuickMgrsOrder() {
        start(0);
        // Texts 0 to 16 fill the role fields in order, as the expected map shows; text 17 is the
        // created flag, not a field.
        String[] texts = new String[18];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(i);
        }
        // The flag "1" sets roleCreated, and the later "true" clears it, so the flag is not read
        // as Java's boolean text.
        texts[17] = "1";
        activity.SendEvent(ZEventMgr.QuickMgr_SetGameRoleInfo, texts);
        assertEquals("{ServerID=0, ServerName=1, GameRoleName=2, GameRoleID=3, GameBalance=4, VipLevel=5, "
                + "GameUserLevel=6, PartyName=7, RoleCreateTime=8, PartyId=9, GameRoleGender=10, GameRolePower=11, "
                + "PartyRoleId=12, PartyRoleName=13, ProfessionId=14, Profession=15, Friendlist=16}",
                User.getInstance().roleInfo.values.toString());
        assertTrue(User.getInstance().roleCreated);

        texts[17] = "true";
        activity.SendEvent(ZEventMgr.QuickMgr_SetGameRoleInfo, texts);
        assertFalse(User.getInstance().roleCreated);
    }

    @Test
    public void payIsUnpaidUnlessTheTestPaysOrCancels() {
        start(0);
        // Texts 0 to 7 are the role and 8 to 13 the order. The role order differs from
        // SetGameRoleInfo's: text 4 (30) is GameUserLevel here but GameBalance there.
        String[] order = {"s1", "Server 1", "Hero", "r1", "30", "2", "100", "Guild", "cp1", "Gems", "3", "6.5", "g1", "x"};
        activity.SendEvent(ZEventMgr.QuickMgr_Pay, order);
        // An answer holds for one payment only, since pay sets it back to UNPAID, so the three
        // sends fail, pay, then cancel.
        Payment.getInstance().setAnswer(Payment.Answer.PAID);
        activity.SendEvent(ZEventMgr.QuickMgr_Pay, order);
        Payment.getInstance().setAnswer(Payment.Answer.CANCELLED);
        activity.SendEvent(ZEventMgr.QuickMgr_Pay, order);

        assertEquals(asList("OnPayFail(unpaid: no billing here)", "OnPaySuccess()", "OnPayCancel(cp1)"), UnityPlayer.messages);
        assertEquals("{CpOrderID=cp1, GoodsName=Gems, Count=3, Amount=6.5, GoodsID=g1, ExtrasParams=x}",
                Payment.getInstance().orderInfo.values.toString());
        assertEquals("{ServerID=s1, ServerName=Server 1, GameRoleName=Hero, GameRoleID=r1, GameUserLevel=30, "
                + "VipLevel=2, GameBalance=100, PartyName=Guild}", Payment.getInstance().roleInfo.values.toString());

        // Clearing the kept order first lets the next assertion show that a Count that is not a
        // number, "three", throws before Payment.pay runs.
        Payment.reset();
        order[10] = "three";
        assertThrows(NumberFormatException.class, () -> activity.SendEvent(ZEventMgr.QuickMgr_Pay, order));
        assertNull(Payment.getInstance().orderInfo);
    }

    @Test
    public void backPressAsksBeforeExitingUnlessTheChannelDoes() {
        start(0);
        // isShowExitDialog is false by default, so the game shows its own exit dialog.
        activity.onBackPressed();
        assertEquals("退出", shadowOf(latestDialog()).getTitle());
        // The negative button sends nothing to Unity.
        click(latestDialog(), BUTTON_NEGATIVE);
        assertEquals(emptyList(), UnityPlayer.messages);

        activity.onBackPressed();
        click(latestDialog(), BUTTON_POSITIVE);
        assertEquals(asList("OnExitGameSuccess()"), UnityPlayer.messages);

        // Once the channel says it shows its own exit dialog, the back key opens no new dialog and
        // exit success is sent straight away.
        AlertDialog shown = latestDialog();
        Platform.getInstance().setShowExitDialog(true);
        activity.onBackPressed();
        assertSame(shown, latestDialog());
        assertEquals(asList("OnExitGameSuccess()", "OnExitGameSuccess()"), UnityPlayer.messages);
    }

    @Test
    public void deniedPermissionOffersTheAppSettings() {
        start(0);
        String[] permissions = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE};
        int[] denied = {PERMISSION_DENIED, PERMISSION_DENIED};
        // Both permissions denied with no rationale to show leads to a dialog offering the app
        // settings; request code 1 is the one start asks with.
        activity.onRequestPermissionsResult(1, permissions, denied);
        assertEquals("权限设置", shadowOf(latestDialog()).getTitle());
        click(latestDialog(), BUTTON_NEGATIVE);
        assertEquals("权限被拒绝", ShadowToast.getTextOfLatestToast());

        activity.onRequestPermissionsResult(1, permissions, denied);
        click(latestDialog(), BUTTON_POSITIVE);
        // The positive button opens this app's details page for a result, with request code 999.
        IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.intent.getDataString());
        assertEquals(999, settings.requestCode);

        AlertDialog shown = latestDialog();
        // When Android would show a rationale for each permission, no dialog opens: the latest
        // dialog stays the one shown before.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, true);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        activity.onRequestPermissionsResult(1, permissions, denied);
        assertSame(shown, latestDialog());

        // Empty results also open no dialog.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertSame(shown, latestDialog());
    }
}

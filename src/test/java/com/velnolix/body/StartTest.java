/*
 * Checks what QuickMgr_Start does on channel 0 and on channel 23, with permissions missing or
 * granted.
 */
package com.velnolix.body;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.mqwuc.Extend;
import com.mqwuc.Sdk;
import com.unity3d.player.UnityPlayer;
import com.velnolix.body.event.ZEventMgr;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

public class StartTest extends UnityHost {
    @Test
    public void startInitialisesWithTheManifestCodesAndAsksForPermissions() {
        // No start helper is used, so the channel type is 0, as reset in UnityHost.
        activity.SendEvent(ZEventMgr.QuickMgr_Start);

        // The code and key are read from the launcher's manifest entry.
        assertEquals("2048177", Sdk.getInstance().productCode);
        assertEquals("519306278", Sdk.getInstance().productKey);
        assertEquals(asList("OnInitSuccess(初始化成功，游戏中不需要此提示)"), UnityPlayer.messages);
        // The SDK's onCreate is the last call made during Start.
        assertEquals("onCreate[" + activity + "]", Sdk.getInstance().calls.get(Sdk.getInstance().calls.size() - 1));
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both permissions are asked for in one request with code 1, the code that GameTest's
        // results use.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
    }

    @Test
    public void grantedPermissionsAreNotAskedForAndChannel23SkipsInit() {
        shadowOf(activity.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        Extend.getInstance().setChannelType(23);
        activity.SendEvent(ZEventMgr.QuickMgr_Start);

        // Granted permissions are not asked for, and on channel 23 init is never called, so no
        // code is kept and no message is sent.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(Sdk.getInstance().productCode);
        assertEquals(emptyList(), UnityPlayer.messages);
    }
}

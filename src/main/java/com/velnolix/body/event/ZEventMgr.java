/*
 * Lists the event types that pass between the Unity scripts, UnityActivity and the listeners. A
 * value must match the text the scripts send, so changing one breaks that link.
 */
package com.velnolix.body.event;

/**
 * The names of the game events. Each value is its own name, which the Unity scripts send as text.
 */
public class ZEventMgr {
    /**
     * The names down to QuickForOPPOGame are requests from the Unity scripts; the tests send
     * QuickMgr_Longin to sign in, and QuickForOPPOGame with "true" or "false".
     */
    public static final String QuickMgr_Start = "QuickMgr_Start";
    public static final String QuickMgr_Longin = "QuickMgr_Longin";
    public static final String QuickMgr_SetGameRoleInfo = "QuickMgr_SetGameRoleInfo";
    public static final String QuickMgr_Pay = "QuickMgr_Pay";
    public static final String QuickMgr_Logout = "QuickMgr_Logout";
    public static final String QuickMgr_Create = "QuickMgr_Create";
    public static final String OPPOCommUnity = "OPPOCommUnity";
    public static final String OpenOPPOGameCenter = "OpenOPPOGameCenter";
    public static final String QuickForOPPOGame = "QuickForOPPOGame";
    /**
     * UnityActivity sends the Override_* names from its matching callbacks, and SendEvent can send
     * them too, as LifecycleTest does.
     */
    public static final String Override_onStart = "Override_onStart";
    public static final String Override_onRestart = "Override_onRestart";
    public static final String Override_onResume = "Override_onResume";
    public static final String Override_onPause = "Override_onPause";
    public static final String Override_onStop = "Override_onStop";
    public static final String Override_onDestroy = "Override_onDestroy";
    public static final String Override_onNewIntent = "Override_onNewIntent";
    public static final String Override_onActivityResult = "Override_onActivityResult";
    public static final String Override_onRequestPermissionsResult = "Override_onRequestPermissionsResult";
    public static final String Override_onBackPressed = "Override_onBackPressed";
}

// Stand-in for Tencent's YSDK sign-in SDK (not here): logout signs the account out of the channel
// SDK stand-in, which reports it to the game.
package com.tencent.ysdk.api;

import com.mqwuc.User;

public class YSDKApi {
    public static void logout() {
        User.getInstance().logout();
    }
}

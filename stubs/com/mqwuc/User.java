// Stand-in for the channel SDK's User (sign-in is not rebuilt here): signs in the account that the
// example or a test hands it, switches to it when one is signed in already, and keeps the role.
package com.mqwuc;

import android.app.Activity;

import com.mqwuc.entity.GameRoleInfo;
import com.mqwuc.entity.UserInfo;

public class User {
    private static User instance = new User();
    private UserInfo account;
    private UserInfo signedIn;
    public GameRoleInfo roleInfo;
    public boolean roleCreated;

    public static User getInstance() {
        return instance;
    }

    /** Forgets all that was set, as a new process would. */
    public static void reset() {
        instance = new User();
    }

    /** The account that the player picks at the next sign-in; null: the player cancels it. */
    public void setAccount(UserInfo account) {
        this.account = account;
    }

    public void login(Activity activity) {
        Platform platform = Platform.getInstance();
        if (!Sdk.getInstance().initialized) {
            platform.loginNotifier.onFailed("Sdk is not initialised", "");
        } else if (signedIn == null && account == null) {
            platform.loginNotifier.onCancel();
        } else if (signedIn == null) {
            signedIn = account;
            platform.loginNotifier.onSuccess(account);
        } else if (account == null) {
            platform.switchAccountNotifier.onCancel();
        } else {
            signedIn = account;
            platform.switchAccountNotifier.onSuccess(account);
        }
    }

    /** Signs the account out, as a channel's own logout does. */
    public void logout() {
        signedIn = null;
        Platform.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        this.roleInfo = roleInfo;
        roleCreated = isCreate;
    }
}

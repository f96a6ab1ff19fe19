// Stand-in for the channel SDK's Platform (the SDK is not rebuilt here): keeps the notifiers that
// the game sets, for the other stand-in classes to report through.
package com.mqwuc;

import com.mqwuc.notifier.ExitNotifier;
import com.mqwuc.notifier.InitNotifier;
import com.mqwuc.notifier.LoginNotifier;
import com.mqwuc.notifier.LogoutNotifier;
import com.mqwuc.notifier.PayNotifier;
import com.mqwuc.notifier.SwitchAccountNotifier;

public class Platform {
    private static Platform instance = new Platform();
    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;
    private boolean showExitDialog;

    public static Platform getInstance() {
        return instance;
    }

    /** Forgets all that was set, as a new process would. */
    public static void reset() {
        instance = new Platform();
    }

    public void setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
    }

    public void setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
    }

    public void setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
    }

    public void setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
    }

    public void setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
    }

    /** Whether the channel shows its own exit dialog: false unless set. */
    public boolean isShowExitDialog() {
        return showExitDialog;
    }

    public void setShowExitDialog(boolean showExitDialog) {
        this.showExitDialog = showExitDialog;
    }
}

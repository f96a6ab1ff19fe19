// Stand-in for the channel SDK's notifier interface (the SDK is not rebuilt here).
package com.mqwuc.notifier;

import com.mqwuc.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String message, String trace);

    void onCancel();
}

// Stand-in for the channel SDK's notifier interface (the SDK is not rebuilt here).
package com.mqwuc.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onFailed(String cpOrderID, String message, String trace);

    void onCancel(String cpOrderID);
}

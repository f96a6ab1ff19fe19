// Stand-in for the channel SDK's notifier interface (the SDK is not rebuilt here).
package com.mqwuc.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}

// Stand-in for the channel SDK's Sdk (the SDK is not rebuilt here): init checks that it was given
// a code and a key, exit reports at once, and the activity lifecycle calls are recorded.
package com.mqwuc;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Sdk {
    private static Sdk instance = new Sdk();
    /** Each lifecycle call as its name and its arguments, e.g. "onStart[activity]". */
    public final List<String> calls = new ArrayList<>();
    public String productCode;
    public String productKey;
    boolean initialized;

    public static Sdk getInstance() {
        return instance;
    }

    /** Forgets all that was set, as a new process would. */
    public static void reset() {
        instance = new Sdk();
    }

    public void init(Activity activity, String productCode, String productKey) {
        this.productCode = productCode;
        this.productKey = productKey;
        initialized = productCode != null && !productCode.isEmpty() && productKey != null && !productKey.isEmpty();
        if (initialized) {
            Platform.getInstance().initNotifier.onSuccess();
        } else {
            Platform.getInstance().initNotifier.onFailed("ProductCode or ProductKey is empty", "");
        }
    }

    public void exit(Activity activity) {
        Platform.getInstance().exitNotifier.onSuccess();
    }

    public void onCreate(Activity activity) {
        record("onCreate", activity);
    }

    public void onStart(Activity activity) {
        record("onStart", activity);
    }

    public void onRestart(Activity activity) {
        record("onRestart", activity);
    }

    public void onResume(Activity activity) {
        record("onResume", activity);
    }

    public void onPause(Activity activity) {
        record("onPause", activity);
    }

    public void onStop(Activity activity) {
        record("onStop", activity);
    }

    public void onDestroy(Activity activity) {
        record("onDestroy", activity);
    }

    public void onNewIntent(Intent intent) {
        record("onNewIntent", intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        record("onActivityResult", activity, requestCode, resultCode, data);
    }

    private void record(String name, Object... args) {
        calls.add(name + Arrays.toString(args));
    }
}

// Stand-in for the channel SDK's Extend (the channel's own screens are not rebuilt here): returns
// the channel type handed in and records each function called.
package com.mqwuc;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Extend {
    private static Extend instance = new Extend();
    private int channelType;
    /** Each function called as "number activity". */
    public final List<String> functions = new ArrayList<>();

    public static Extend getInstance() {
        return instance;
    }

    /** Forgets all that was set, as a new process would. */
    public static void reset() {
        instance = new Extend();
    }

    public int getChannelType() {
        return channelType;
    }

    /** The channel that this build is for: 0 unless set. */
    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void callFunction(Activity activity, int functionType) {
        functions.add(functionType + " " + activity);
    }
}

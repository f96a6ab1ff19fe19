// Stand-in for Huawei's ad-tracking client (HMS is not here): returns the Info handed in, else null.
package com.huawei.hms.pps;

import android.content.Context;

public class AdChannelInfoClient {
    private static volatile Info info;

    public static void setInfo(Info given) {
        info = given;
    }

    /**
     * Returns only what setInfo stored, or null; the real HMS client queries the device instead.
     */
    public static Info getAdChannelInfo(Context context, boolean isLimitAdTracking) {
        return info;
    }

    public static class Info {
        private final String channelInfo;
        private final long installTimestamp;

        public Info(String channelInfo, long installTimestamp) {
            this.channelInfo = channelInfo;
            this.installTimestamp = installTimestamp;
        }

        public String getChannelInfo() {
            return channelInfo;
        }

        public long getInstallTimestamp() {
            return installTimestamp;
        }
    }
}

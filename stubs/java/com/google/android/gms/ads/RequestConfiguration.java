// Stand-in for Google Mobile Ads (not served by any registry here): no network, plain test ads.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    public final List<String> testDeviceIds;

    public RequestConfiguration(int childDirected, int underAge, String maxRating, List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds == null ? new ArrayList<String>() : testDeviceIds;
    }

    public static class Builder {
        private List<String> ids;

        public Builder setTestDeviceIds(List<String> ids) {
            this.ids = ids;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(-1, -1, null, ids);
        }
    }
}

/* Stand-in for the AppLovin MAX SDK, which no registry here serves: loads succeed and shows report displayed, reward and hidden. */
package com.applovin.sdk;

import android.content.Context;

import java.util.List;

public class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {}

    /**
     * The ids are ignored here, whereas MAX uses them to mark test devices.
     */
    public void setTestDeviceAdvertisingIds(List<String> ids) {}
}

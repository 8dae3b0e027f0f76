/* Stand-in for the AppLovin MAX SDK, which no registry here serves: loads succeed and shows report displayed, reward and hidden. */
package com.applovin.mediation;

/**
 * Gives only the ad unit id, unlike MAX's MaxAd, which also gives format, network and revenue.
 */
public interface MaxAd {
    String getAdUnitId();
}

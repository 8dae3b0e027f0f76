/* Stand-in for the IronSource LevelPlay SDK, which no registry here serves: ads are ready once loaded and shows report opened, reward and closed. */
package com.ironsource.mediationsdk.model;

/**
 * Has no reward name or amount, unlike the SDK's Placement.
 */
public class Placement {
}

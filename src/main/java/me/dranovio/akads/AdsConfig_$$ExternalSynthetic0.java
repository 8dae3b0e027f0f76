/*
 * Declares a public class in this package with no declared members.
 */
package me.dranovio.akads;

public class AdsConfig_$$ExternalSynthetic0 {}

package com.belnodex.connectword;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.belnodex.connectword";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1000100;
  public static final String VERSION_NAME = "10.0.1";
}

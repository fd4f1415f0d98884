package com.syrolin.anymore;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.syrolin.anymore";

  public static final String BUILD_TYPE = "release";

  public static final String CHANNEL = "yyb";

  public static final String CHANNEL_PARAM = "yyb";

  public static final String RELEASE_KEY = "android.yyb";

  public static final String TRACK = "stable";

  public static final int VERSION_CODE = 108;

  public static final String VERSION_NAME = "1.4.0";
}

package com.lorreren.ysmdsl;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.babuyo.dd";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10021;
  public static final String VERSION_NAME = "1.0.02.1";
}

package com.jaltato.customer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jaltato.customer_eva";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "eva";
  public static final int VERSION_CODE = 61;
  public static final String VERSION_NAME = "2.1.6";
  public static final boolean white_labeled = false;
  public static final String company_name = "Northwind";
  public static final String base_url = "https://api.shipping.example/";
  public static final int company_id = 207;
  public static final String currency = "\u20aa";
}

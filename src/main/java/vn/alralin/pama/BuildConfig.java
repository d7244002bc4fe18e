package vn.alralin.pama;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "vn.alralin.pama";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 48;
  public static final String VERSION_NAME = "3.12.2";
  public static final String BASE_URL = "http://taps.api.company.example/pama/api/";
  public static final String BASE_URL_NEW = "http://pmc.api.company.example/";
  public static final String BASE_URL_UPLOAD = "http://pmc.api.company.example/pam/api/";
  public static final String BASE_FEEDBACK_URL = "http://pam.company.example";
  // Fields from build type: release
  public static final String INTERNAL_SERVER_PRODUCTION = "http://taps.api.company.example/pama/api/";
  public static final String INTERNAL_SERVER_PRODUCTION_NEW = "http://pmc.api.company.example/";
  public static final String INTERNAL_SERVER_STAGING_IDC = "http://staging.pmc.api.company.example/pama/api/";
  public static final String INTERNAL_SERVER_SANDBOX = "http://sandbox1-api.company.example/pama/api/";
  public static final String INTERNAL_SERVER_SANDBOX_NEW = "http://pmc.api.company.example/";
  public static final String INTERNAL_SERVER_DEV = "http://dev-pama-mobile-api-v1.k8s.company-cloud.example/pama/api/";
  public static final String INTERNAL_SERVER_DEV_NEW = "http://dev-tap-v1.k8s.company-cloud.example/";
  public static final String INTERNAL_SERVER_STAGING = "http://preprod-pama-mobile-api-v1.k8s.company-cloud.example/pama/api/";
  public static final String INTERNAL_SERVER_STAGING_NEW = "http://preprod-tap-v1.k8s.company-cloud.example/";
  public static final String INTERNAL_SERVER_STAGING_IDC_NEW = "http://preprod-tap-v1.k8s.company-cloud.example/";
  public static final String INTERNAL_SERVER_TEST = "http://staging-pama-mobile-api-v1.k8s.company-cloud.example/pama/api/";
  public static final String INTERNAL_SERVER_TEST_NEW = "http://staging-tap-v1.k8s.company-cloud.example/";
  public static final String INTERNAL_SERVER_UPLOAD_PRODUCTION = "http://pmc.api.company.example/pam/api/";
  public static final String INTERNAL_SERVER_UPLOAD_STAGING = "http://preprod-pam-dashboard-api-v1.k8s.company-cloud.example/pam/api/";
  public static final String INTERNAL_SERVER_UPLOAD_STAGING_IDC = "http://staging.pmc.api.company.example/pam/api/";
  public static final String INTERNAL_SERVER_UPLOAD_SANDBOX = "http://sandbox1-api.company.example/pam/api/";
  public static final String INTERNAL_SERVER_UPLOAD_DEV = "http://dev-pam-dashboard-api-v1.k8s.company-cloud.example/pam/api/";
  public static final String INTERNAL_SERVER_UPLOAD_TEST = "http://staging-pam-dashboard-api-v1.k8s.company-cloud.example/pam/api/";
  public static final String INTERNAL_SERVER_FEEDBACK_PRODUCTION = "http://pam.company.example";
  public static final String INTERNAL_SERVER_FEEDBACK_DEV = "http://dev-pam-frontend-web-v1.k8s.company-cloud.example";
  public static final String INTERNAL_SERVER_FEEDBACK_TEST = "http://staging-pam-frontend-web-v1.k8s.company-cloud.example";
  public static final String INTERNAL_SERVER_FEEDBACK_STAGING = "http://preprod-pam-frontend-web-v1.k8s.company-cloud.example";
  public static final String PROPERTY_ID = "YOUR_ANALYTICS_PROPERTY_ID";
  public static final boolean DEBUG_FLAG = false;
}

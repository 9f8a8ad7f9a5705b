package txkj.xian.com.qiubantiyu;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "txkj.xian.com.qiubantiyu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "1.0.6";
  public static final boolean IS_LIBRARY = false;
}

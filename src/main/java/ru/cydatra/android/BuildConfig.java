package ru.cydatra.android;

/**
 * Автоматически сгенерированный класс. Не нужно изменять!
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bilingual";
  public static final int VERSION_CODE = 65;
  public static final String VERSION_NAME = "1.6.5";
  public static final String APPLICATION_ID = "ru.cydatra.android";

  public static final boolean IS_BILINGUAL = true;
}

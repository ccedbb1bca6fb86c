package ru.cydatra;

public final class R {
  private R() {}

  public static final class mipmap {
    public static int ic_launcher = 2131623936;
    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131755054;
    private string() {}
  }
}

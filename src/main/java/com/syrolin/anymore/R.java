package com.syrolin.anymore;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_launcher_background = 0x7f080076;

    public static int ic_launcher_foreground = 0x7f080077;

    private drawable() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0d0000;

    public static int ic_launcher_round = 0x7f0d0001;

    public static int logo = 0x7f0d0002;

    private mipmap() {
    }
  }

  public static final class string {
    public static int app_name = 0x7f0f0023;

    public static int feature_share_access_error_invalid_id = 0x7f0f0100;

    public static int feature_share_access_error_missing_code = 0x7f0f0101;

    public static int feature_share_access_error_missing_link = 0x7f0f0102;

    public static int feature_share_access_open_failed = 0x7f0f0103;

    private string() {
    }
  }

  public static final class xml {
    public static int file_paths = 0x7f120000;

    private xml() {
    }
  }
}

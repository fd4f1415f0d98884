package com.syrolin.anymore.feature.file;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int feature_file_lucide_chevron_right = 0x7f080080;

    public static int feature_file_lucide_folder = 0x7f080081;

    private drawable() {
    }
  }

  public static final class string {
    public static int feature_file_directory_collapse = 0x7f0f00b7;

    public static int feature_file_directory_expand = 0x7f0f00b8;

    private string() {
    }
  }
}

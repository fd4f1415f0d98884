package com.syrolin.anymore.service.file.download;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_stat_download = 0x7f08007e;

    private drawable() {
    }
  }
}

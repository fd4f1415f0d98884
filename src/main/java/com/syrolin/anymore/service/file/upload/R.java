package com.syrolin.anymore.service.file.upload;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_stat_upload = 0x7f08007f;

    private drawable() {
    }
  }
}

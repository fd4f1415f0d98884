package com.syrolin.anymore.feature.qrscan;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_scan_album = 0x7f08007b;

    public static int ic_scan_back = 0x7f08007c;

    public static int ic_scan_torch = 0x7f08007d;

    private drawable() {
    }
  }
}

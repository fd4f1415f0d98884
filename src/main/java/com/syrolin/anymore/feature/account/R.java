package com.syrolin.anymore.feature.account;

public final class R {
  private R() {
  }

  public static final class string {
    public static int identity_liveness_confirm_hint = 0x7f0f0059;

    public static int identity_liveness_confirm_upload = 0x7f0f005a;

    public static int identity_liveness_idle_hint = 0x7f0f005b;

    public static int identity_liveness_preview_hint = 0x7f0f005c;

    public static int identity_liveness_recording_hint = 0x7f0f005d;

    public static int identity_liveness_rerecord = 0x7f0f005e;

    public static int identity_liveness_start = 0x7f0f005f;

    public static int identity_liveness_start_recording = 0x7f0f0060;

    private string() {
    }
  }
}

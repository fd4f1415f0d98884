package com.syrolin.platform.android;

public final class R {
  private R() {
  }
}

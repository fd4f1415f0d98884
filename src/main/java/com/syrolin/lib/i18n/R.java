package com.syrolin.lib.i18n;

public final class R {
  private R() {
  }
}

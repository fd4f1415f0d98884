package com.syrolin.anymore.lib.ui;

public final class R {
  private R() {
  }
}

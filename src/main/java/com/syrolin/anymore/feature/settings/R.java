package com.syrolin.anymore.feature.settings;

public final class R {
  private R() {
  }
}

package com.syrolin.anymore.feature.preview;

public final class R {
  private R() {
  }
}

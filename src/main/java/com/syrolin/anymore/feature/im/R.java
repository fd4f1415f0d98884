package com.syrolin.anymore.feature.im;

public final class R {
  private R() {
  }
}

package com.syrolin.anymore.feature.reset;

public final class R {
  private R() {
  }
}

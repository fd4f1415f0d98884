package com.syrolin.anymore.feature.register;

public final class R {
  private R() {
  }
}

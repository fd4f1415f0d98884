package com.syrolin.anymore.feature.orders;

public final class R {
  private R() {
  }
}

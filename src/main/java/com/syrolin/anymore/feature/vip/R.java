package com.syrolin.anymore.feature.vip;

public final class R {
  private R() {
  }
}

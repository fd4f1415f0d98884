package com.syrolin.anymore.feature.home;

public final class R {
  private R() {
  }
}

package com.syrolin.anymore.feature.main;

public final class R {
  private R() {
  }
}

package com.syrolin.anymore.feature.discovery;

public final class R {
  private R() {
  }
}

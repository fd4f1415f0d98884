package com.syrolin.anymore.feature.launcher;

public final class R {
  private R() {
  }
}

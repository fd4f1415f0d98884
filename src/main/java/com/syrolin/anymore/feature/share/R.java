package com.syrolin.anymore.feature.share;

public final class R {
  private R() {
  }
}

package com.syrolin.anymore.feature.message;

public final class R {
  private R() {
  }
}

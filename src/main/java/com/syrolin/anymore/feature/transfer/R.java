package com.syrolin.anymore.feature.transfer;

public final class R {
  private R() {
  }
}

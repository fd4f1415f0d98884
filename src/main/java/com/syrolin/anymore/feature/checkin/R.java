package com.syrolin.anymore.feature.checkin;

public final class R {
  private R() {
  }
}

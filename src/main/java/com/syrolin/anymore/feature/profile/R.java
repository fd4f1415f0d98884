package com.syrolin.anymore.feature.profile;

public final class R {
  private R() {
  }
}

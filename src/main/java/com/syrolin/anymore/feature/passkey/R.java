package com.syrolin.anymore.feature.passkey;

public final class R {
  private R() {
  }
}

package com.syrolin.anymore.feature.login;

public final class R {
  private R() {
  }
}

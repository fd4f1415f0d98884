package com.syrolin.anymore.feature.file.store;

public final class R {
  private R() {
  }
}

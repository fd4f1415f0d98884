package com.syrolin.anymore.ui;

public final class R {
  private R() {
  }
}

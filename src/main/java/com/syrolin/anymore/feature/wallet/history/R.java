package com.syrolin.anymore.feature.wallet.history;

public final class R {
  private R() {
  }
}

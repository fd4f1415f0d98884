package com.melvaro.toggleswitch;

public final class R {
  private R() {
  }
}

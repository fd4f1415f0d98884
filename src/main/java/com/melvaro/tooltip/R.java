package com.melvaro.tooltip;

public final class R {
  private R() {
  }
}

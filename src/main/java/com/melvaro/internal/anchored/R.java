package com.melvaro.internal.anchored;

public final class R {
  private R() {
  }
}

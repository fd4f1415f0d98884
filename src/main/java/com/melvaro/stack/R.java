package com.melvaro.stack;

public final class R {
  private R() {
  }
}

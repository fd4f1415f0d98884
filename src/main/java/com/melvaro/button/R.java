package com.melvaro.button;

public final class R {
  private R() {
  }
}

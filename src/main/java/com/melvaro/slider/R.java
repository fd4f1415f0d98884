package com.melvaro.slider;

public final class R {
  private R() {
  }
}

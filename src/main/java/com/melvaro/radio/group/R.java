package com.melvaro.radio.group;

public final class R {
  private R() {
  }
}

package com.melvaro.icon;

public final class R {
  private R() {
  }
}

package com.melvaro.checkbox;

public final class R {
  private R() {
  }
}

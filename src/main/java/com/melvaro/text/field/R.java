package com.melvaro.text.field;

public final class R {
  private R() {
  }
}

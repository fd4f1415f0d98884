package com.melvaro.disclosure;

public final class R {
  private R() {
  }
}

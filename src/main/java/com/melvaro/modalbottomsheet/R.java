package com.melvaro.modalbottomsheet;

public final class R {
  private R() {
  }
}

package com.melvaro.dialog;

public final class R {
  private R() {
  }
}

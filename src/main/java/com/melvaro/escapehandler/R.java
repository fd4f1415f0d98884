package com.melvaro.escapehandler;

public final class R {
  private R() {
  }
}

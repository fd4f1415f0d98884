package com.melvaro.tri.state.checkbox;

public final class R {
  private R() {
  }
}

package com.melvaro.tab.group;

public final class R {
  private R() {
  }
}

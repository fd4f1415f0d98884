package com.syrolin.anymore.feature.relations;

public final class R {
  private R() {
  }
}

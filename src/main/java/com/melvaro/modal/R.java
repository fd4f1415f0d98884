package com.melvaro.modal;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int no_animation = 0x7f010019;

    private anim() {
    }
  }

  public static final class style {
    public static int Animation_HideIme = 0x7f100005;

    public static int Modal = 0x7f1000a6;

    public static int Modal_Base = 0x7f1000a7;

    private style() {
    }
  }
}

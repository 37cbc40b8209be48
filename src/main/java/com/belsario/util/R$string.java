package com.belsario.util;

public final class R$string {
  public static final int app_name = 0x7f050000;
}

package com.belsario.webmodule;

public final class R {
}

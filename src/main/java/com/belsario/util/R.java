package com.belsario.util;

public final class R {
}

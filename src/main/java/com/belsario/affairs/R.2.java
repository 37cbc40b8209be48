package com.belsario.affairs;

public final class R {
}

package com.belsario.coursetask;

public final class R {
}

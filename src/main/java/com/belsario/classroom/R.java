package com.belsario.classroom;

public final class R {
}

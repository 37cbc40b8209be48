package com.belsario.schoolscenery;

public final class R {
}

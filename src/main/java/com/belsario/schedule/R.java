package com.belsario.schedule;

public final class R {
}

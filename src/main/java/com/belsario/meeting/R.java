package com.belsario.meeting;

public final class R {
}

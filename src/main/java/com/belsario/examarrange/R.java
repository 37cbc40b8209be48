package com.belsario.examarrange;

public final class R {
}

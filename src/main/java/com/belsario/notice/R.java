package com.belsario.notice;

public final class R {
}

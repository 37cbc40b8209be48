package com.belsario.introduce;

public final class R {
}

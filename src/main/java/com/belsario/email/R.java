package com.belsario.email;

public final class R {
}

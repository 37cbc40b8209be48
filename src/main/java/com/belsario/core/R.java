package com.belsario.core;

public final class R {

}

package com.belsario.netfee;

public final class R {}

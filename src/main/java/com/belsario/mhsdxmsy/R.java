package com.belsario.mhsdxmsy;

public final class R {}

package com.belsario.salary;

public final class R {}

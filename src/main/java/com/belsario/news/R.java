package com.belsario.news;

/* aapt-generated file, DO NOT EDIT */

public final class R {
}

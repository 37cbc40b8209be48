package com.belsario.book;

/** Central registry of generated resource IDs. */
public final class R {

}

/*
 * Declares an empty final class that has no members and cannot be subclassed.
 */
package com.belsario;

public final class UnusedMarker {}

// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.Map;

/** One SOAP operation: gets the request's parameters (local name → text), returns the string that goes into {@code <return>}. */
public interface Operation {
    String answer(Map<String, String> params) throws Exception;
}

/*
 * Callback that receives either a loaded raw, untyped List or an error message.
 */
package com.belsario.salary.service;

import java.util.List;

public interface SalaryListCallback {
    void onListLoaded(List list);
    void onLoadError(String message);
}

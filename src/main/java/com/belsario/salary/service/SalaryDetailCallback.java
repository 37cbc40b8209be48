/*
 * Callback that receives either a loaded SalaryInfo or an error message.
 */
package com.belsario.salary.service;

import com.belsario.salary.entity.SalaryInfo;

public interface SalaryDetailCallback {
    void onDetailLoaded(SalaryInfo info);
    void onDetailError(String message);
}

/*
 * Receives the result of a to-do list request: a parsed task page or an error message.
 */
package com.belsario.affairs.business.affairs.service;

import com.belsario.affairs.business.affairs.model.TaskPage;

public interface TodoListCallback {
    public void onTodoListLoaded(TaskPage taskPage);

    public void onTodoListError(String errorMessage);
}

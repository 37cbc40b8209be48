/*
 * Abstract activity base implementing the period-time, position and type callbacks, so subclasses
 * receive those requests' results.
 */
package com.belsario.classroom.controller;

import com.belsario.AppBaseActivity;
import com.belsario.classroom.request.PeriodTimeCallback;
import com.belsario.classroom.request.PositionCallback;
import com.belsario.classroom.request.TypeCallback;

public abstract class ClassroomFun extends AppBaseActivity implements PeriodTimeCallback, PositionCallback, TypeCallback{

}

/*
 * Abstract activity base whose subclasses receive DetailCallback lists and error reports.
 */
package com.belsario.classroom.controller;

import com.belsario.AppBaseActivity;
import com.belsario.classroom.request.DetailCallback;

public abstract class DetailFun extends AppBaseActivity implements DetailCallback{

}

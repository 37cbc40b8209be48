package com.belsario.netfee.controller;

import com.belsario.AppBaseActivity;

/**
 * 上网缴费功能
 * 
 */
public abstract class NetFeeFun extends AppBaseActivity {
}

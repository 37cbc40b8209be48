/*
 * Single callback that receives the View behind a back click.
 */
package com.belsario.core.view;

import android.view.View;

/*
 * 自定义标题栏的监听Event
 * 
 *
 */
public interface  BackClickListener{
    public void onBackClick(View v);
}

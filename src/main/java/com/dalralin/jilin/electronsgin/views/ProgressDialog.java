/*
 * Non-cancelable translucent dialog built on the progress_dialog layout; the message passed to the
 * constructor is shown once onCreate has found the text view.
 */
package com.dalralin.jilin.electronsgin.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dalralin.jilin.electronsgin.R;

public class ProgressDialog extends Dialog {

 Context context;

 View  view;
 View backView;
 TextView tv_progress;
 String title;

 
 public ProgressDialog(Context context, String title) {
  // 指定dialog具备透明的效果
  super(context, android.R.style.Theme_Translucent);
  this.context = context;
  this.title=title;
  // Touch-outside and the back key cannot cancel it, so only dismiss() closes it.
  this.setCanceledOnTouchOutside(false);
  setCancelable(false);
  
 }
 
 /**
  * 初始化控件和数据
  */

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  // progress_dialog是加载在progressdialog中的布局
  requestWindowFeature(Window.FEATURE_NO_TITLE);
  super.onCreate(savedInstanceState);
  setContentView(R.layout.progress_dialog);
  view = findViewById(R.id.progress_dialog_waiting);

  backView= findViewById(R.id.progress_view);
  tv_progress = (TextView)findViewById(R.id.tv_progress);
  setText(title);
  
 }


  @Override
  public void show() {
   super.show();
  }
 

  /**
   * Works only after onCreate has assigned tv_progress, that is once the dialog has been created
   * or shown.
   */
  public void setText(String text){
	  tv_progress.setText(text);
  }

 }

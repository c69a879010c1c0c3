/*
 * Shows timestamped log messages in a TextView with the newest first. Each handled message's obj
 * is prefixed with the current time and placed above at most maxLines lines of the existing text,
 * joined by CRLF.
 */
package com.symevan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class MessageHandler extends Handler {
	private StringBuffer buffer;
	private TextView textView;
	private int maxLines;
	private static DateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm:ss");

	public MessageHandler(TextView textView){
		// Binds to the calling thread's Looper, so it must be created on the thread that owns
		// textView.
		super(Looper.myLooper());
		this.buffer = new StringBuffer();
		this.textView = textView;
		this.maxLines = 20;
	} 

	public MessageHandler(TextView textView, int maxLines){
		super(Looper.myLooper());
		this.buffer = new StringBuffer();
		this.textView = textView;
		this.maxLines = maxLines;
	}

	@Override
	public final void handleMessage(Message message) {
		Date now = new Date();
		buffer.append(dateFormat.format(now)).append(":");
		buffer.append(message.obj);

		String orgTxt = textView.getText().toString();
		if(orgTxt!=null && !"".equals(orgTxt)){
			String[] lines = orgTxt.split("\r\n");
			if(lines!=null){
				// With maxLines 20 and 25 lines already shown, the view ends up with the new line
				// plus the first 20 old ones, and the older lines are dropped.
				for(int i=0; i<maxLines && i<lines.length; i++){
					buffer.append("\r\n");
					buffer.append(lines[i]);
				}
			}
		}

		textView.setText(buffer.toString());
		// Empties the shared buffer so the next message starts from an empty string.
		buffer.setLength(0);
	}

	public final void sendMessage(String text){
		Message msg = Message.obtain();
		msg.obj = text;
		sendMessage(msg);
	}
}

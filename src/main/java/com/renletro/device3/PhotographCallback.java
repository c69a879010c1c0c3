/*
 * Converts photo results from the remote service into a message for PhotographManagerImpl's
 * main-thread handler. On success it loads the named file into memory and deletes the file;
 * otherwise it passes a text message along.
 */
package com.renletro.device3;

import android.os.Message;
import android.os.RemoteException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.http.util.ByteArrayBuffer;

import com.renletro.photo.PhotographCallbackStub;

class PhotographCallback extends PhotographCallbackStub {
	final PhotographManagerImpl owner;

	PhotographCallback(PhotographManagerImpl photo) {
		this.owner = photo;
	}

	@Override
	public void onResult(int result, String filename) throws RemoteException {
		if (owner.handler != null) {
			Message msg = owner.handler.obtainMessage(0);
			msg.arg1 = result;
			// Result 1 is treated as success with a file path; any other result sends filename
			// unchanged as obj.
			if (result == 1) {
				if (filename != null) {
					File file = new File(filename);
					if (file.exists()) {
						ByteArrayBuffer baf = new ByteArrayBuffer(0);
						FileInputStream in = null;
						int current = 0;

						try {
							in = new FileInputStream(file);
							byte[] buffer = new byte[1024];
							while ((current = in.read(buffer)) > 0) {
								baf.append(buffer, 0, current);
							}
							// If reading fails, obj stays null while arg1 stays 1.
							msg.obj = baf.toByteArray();

						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							if (in != null) {
								try {
									in.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							// the photo file is temporary and removed once read
							file.delete();
						}
					} else {
						// Failures found here downgrade arg1 to 0 and carry a text message instead
						// of bytes.
						msg.arg1 = 0;
						msg.obj = "照片文件不存在！";
					}
				} else {
					msg.arg1 = 0;
					msg.obj = "照片保存失败！";
				}
			} else {
				msg.obj = filename;
			}
			owner.handler.sendMessage(msg);
		}
	}
}

/*
 * Body of the capture thread created by AudioRecorder.start(); it returns when record() returns.
 */
package com.newland.audio;

class RecordTask implements Runnable {

	final AudioRecorder recorder;

	RecordTask(AudioRecorder audioRecorder) {
		recorder = audioRecorder;
	}

	@Override
	public void run() {
		recorder.record();
	}

}

/*
 * Puts magnetic track strings and a matching array of presence flags into the wrapped Intent. Both
 * setters return this for chaining.
 */
package com.renletro.intent;

import android.content.Intent;

/**
 * 磁条卡/二磁道数据对应intent实体
 *
 */
public class TrackDataIntent extends BaseIntentWrapper {
	public TrackDataIntent putTracks(String[] tracks){
		this.intent.putExtra("tracks", tracks);
		return this;
	}
	
	public TrackDataIntent(Intent intent){
		super(intent);
	}
	
	/**
	 * The hasTrack array is expected to line up with tracks by index. Neither setter checks the
	 * lengths.
	 */
	public TrackDataIntent putHasTrack(boolean[] hasTrack){
		this.intent.putExtra("hasTrack", hasTrack);
		return this;
	}
}

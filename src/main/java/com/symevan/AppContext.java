/*
 * Gathers device details and the swipe handler's audio settings into name-value pairs and posts
 * them over HTTPS to a fixed path on a configurable host. The constructor reads the device fields
 * once, and the setters can replace them or the endpoint before a commit. getStatus folds the same
 * values plus the handler's read and write flags into one comma-separated string, which both
 * commit methods include. Both commit methods discard the server's reply.
 */
package com.symevan;

import android.content.Context;

import com.symevan.utils.DeviceUtils;
import com.symevan.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class AppContext {
	private String          host;
	private int             port;
	private String          mobileId;
	private String          model;
	private String          manufacturer;
	private String          releaseVersion;
	private SwipeHandler    swipeHandler;
	public AppContext(Context context, SwipeHandler swipeHandler){
		// Default endpoint. setHost and setPort can change it before a commit, and a null or empty
		// host turns posting off.
		host           = "203.0.113.10";
		port           = 443;
		mobileId       = DeviceUtils.getDeviceId(context);
		model          = DeviceUtils.getModel();
		manufacturer   = DeviceUtils.getManufacturer();
		releaseVersion = DeviceUtils.getReleaseVersion();
		this.swipeHandler = swipeHandler;
	}
	
	/**
	 * Returns the reply from NetUtils, or null when the host is null or empty or when any
	 * exception is thrown, since the exception is swallowed.
	 */
	private String postToServer(List<NameValuePair> values){
		try {
			if(host!=null && !"".equals(host)){
				return NetUtils.getString("https", host, port, "/service/common/envapi.jsp", values);
			}
		}
		catch (Exception e) {
		}
		
		return null;
	}
	
	public final void commitServer(){
		// Posts only when the handler can read or write, so with neither flag set nothing is sent.
		if(!swipeHandler.isWritable() && !swipeHandler.isReadable())
			return;
		
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("type", "senv"));
		values.add(new BasicNameValuePair("mobileId", mobileId));
		values.add(new BasicNameValuePair("model", model));
		values.add(new BasicNameValuePair("manufacturer", manufacturer));
		values.add(new BasicNameValuePair("releaseVersion", releaseVersion));
		values.add(new BasicNameValuePair("status", getStatus()));
		values.add(new BasicNameValuePair("powerFreq", Integer.toString(swipeHandler.getPowerFrequency())));
		values.add(new BasicNameValuePair("powerChannel", Integer.toString(swipeHandler.getPowerChannel())));
		values.add(new BasicNameValuePair("defaultSignal", Short.toString(swipeHandler.getDefaultCommandSignal())));
		values.add(new BasicNameValuePair("otherSignal", Short.toString(swipeHandler.getOtherCommandSignal())));
		values.add(new BasicNameValuePair("sampleRate", Integer.toString(swipeHandler.getSampleRate())));
		
		postToServer(values);
	}
	
	/**
	 * This variant tags the release version with the connection kind, and a headset value of 2 is
	 * posted even when the handler can neither read nor write.
	 */
	public final void commitServer(int headset){
		// headset 2 is a BLE device
		if(!swipeHandler.isWritable() && !swipeHandler.isReadable() && headset != 2)
			return;
		
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("type", "senv"));
		values.add(new BasicNameValuePair("mobileId", mobileId));
		
		if(headset == 2){
			// For headset 2 the model and manufacturer get a leading dot and the version gets a
			// (BLE) suffix, so version 9 is sent as 9(BLE).
			values.add(new BasicNameValuePair("model", ("."+model)));
			values.add(new BasicNameValuePair("manufacturer", ("."+manufacturer)));
			values.add(new BasicNameValuePair("releaseVersion", (releaseVersion+"(BLE)")));
		}
		else{
			values.add(new BasicNameValuePair("model", model));
			values.add(new BasicNameValuePair("manufacturer", manufacturer));
			
			// For any other headset value, version 9 is sent as 9(R/W) when the handler is
			// writable and as 9(R) otherwise.
			if(swipeHandler.isWritable()){
				values.add(new BasicNameValuePair("releaseVersion", (releaseVersion+"(R/W)")));
			}
			else{
				values.add(new BasicNameValuePair("releaseVersion", (releaseVersion+"(R)")));
			}
		}

		// status is built from the live handler values even for headset 2, while the separate
		// signal and power fields below are zeroed in that case.
		values.add(new BasicNameValuePair("status", getStatus()));
		
		if(headset == 2){
			values.add(new BasicNameValuePair("powerFreq", Integer.toString(0)));
			values.add(new BasicNameValuePair("powerChannel", Integer.toString(0)));
			values.add(new BasicNameValuePair("defaultSignal", Short.toString((short)0)));
			values.add(new BasicNameValuePair("otherSignal", Short.toString((short)0)));
			values.add(new BasicNameValuePair("sampleRate", Integer.toString(0)));
		}
		else{
			values.add(new BasicNameValuePair("powerFreq", Integer.toString(swipeHandler.getPowerFrequency())));
			values.add(new BasicNameValuePair("powerChannel", Integer.toString(swipeHandler.getPowerChannel())));
			values.add(new BasicNameValuePair("defaultSignal", Short.toString(swipeHandler.getDefaultCommandSignal())));
			values.add(new BasicNameValuePair("otherSignal", Short.toString(swipeHandler.getOtherCommandSignal())));
			values.add(new BasicNameValuePair("sampleRate", Integer.toString(swipeHandler.getSampleRate())));			
		}
		
		postToServer(values);
	}

	public final String getHost() {
		return host;
	}

	public final String getManufacturer() {
		return manufacturer;
	}

	public final String getMobileId() {
		return mobileId;
	}

	public final String getModel() {
		return model;
	}

	public final int getPort() {
		return port;
	}

	public final String getReleaseVersion() {
		return releaseVersion;
	}

	/**
	 * Joins nine comma-separated fields: model, manufacturer, version, power frequency, power
	 * channel, the two command signals (0 and 0 when not writable), sample rate, and 1 or 0 for
	 * readable. For example, a writable and readable handler could give
	 * M,Mfr,9,1000,2,120,80,44100,1.
	 */
	public final String getStatus(){
		StringBuffer result = new StringBuffer();
		result.append(getModel());
		result.append(",");
		result.append(getManufacturer());
		result.append(",");
		result.append(getReleaseVersion());
		result.append(",");
		result.append(swipeHandler.getPowerFrequency());
		result.append(",");
		result.append(swipeHandler.getPowerChannel());
		
		if(swipeHandler.isWritable()){
			result.append(",");
			result.append(swipeHandler.getDefaultCommandSignal());
			result.append(",");
			result.append(swipeHandler.getOtherCommandSignal());
		}
		else{
			result.append(",");
			result.append(0);
			result.append(",");
			result.append(0);
		}
		
		result.append(",");
		result.append(swipeHandler.getSampleRate());
		
		// The last field is 1 when the handler is readable and 0 otherwise.
		if(swipeHandler.isReadable()){
			result.append(",");
			result.append(1);
		}
		else{
			result.append(",");
			result.append(0);
		}
		
		
		return result.toString();
	}

	/**
	 * Changes the endpoint for later commits, and a null or empty host makes postToServer skip the
	 * request.
	 */
	public final void setHost(String host) {
		this.host = host;
	}

	public final void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public final void setMobileId(String mobileId) {
		this.mobileId = mobileId;
	}

	public final void setModel(String model) {
		this.model = model;
	}

	public final void setPort(int port) {
		this.port = port;
	}

	public final void setReleaseVersion(String releaseVersion) {
		this.releaseVersion = releaseVersion;
	}
}

/*
 * Holds status and error codes and messages.
 */
package com.rennevik.message;

public class MessageInfo 
{
	public int statusCode;
	public String errorMessage;
	public String statusMessage;
	public int errorCode;
}

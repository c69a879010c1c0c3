// Stand-in for the symevan EMV kernel's response type (missing vendor core); EMVListener.onSubmitData returns it.
package com.symevan.emv;

public class EMVResponse {
}

/*
 * Marker interface with no methods, passed to DataProcessor.onFinished.
 */
package com.renletro.codec3;

public interface ProcessListener {

}

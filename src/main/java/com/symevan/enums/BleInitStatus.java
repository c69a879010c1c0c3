/*
 * Three result values for an initialisation step: success, unsupported, or failure.
 */
package com.symevan.enums;

public enum BleInitStatus {
    SUCCESS,
    UNSUPPORTED,
    INITFAIL;
}

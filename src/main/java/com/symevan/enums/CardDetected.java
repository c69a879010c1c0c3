/*
 * Four card events: inserted, removed, swiped, and MAGERR.
 */
package com.symevan.enums;

public enum CardDetected {
    INSERTED,
    REMOVED,
    SWIPED,
    MAGERR
}

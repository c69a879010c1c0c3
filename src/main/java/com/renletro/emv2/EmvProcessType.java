/*
 * Declares six process kinds; copyValues returns a copied array of them.
 */
package com.renletro.emv2;

public enum EmvProcessType {
    SIMPLE,
    PBOC,
    ECASH,
    QPBOC,
    QPBOC_ONLINE,
    EC_QUERY;

    public static EmvProcessType[] copyValues() {
        return (EmvProcessType[]) values().clone();
    }
}

/*
 * Plain holder for a preamble scan's start index, clock type and count.
 */
package com.newland.audio;

class SyncResult {
    int startIndex;
    int clock;
    int count;

    SyncResult() {
    }
}

/*
 * Runs the given WaveReader's read() on whichever thread executes it.
 */
package com.newland.audio;

class ReadTask implements Runnable {

    final WaveReader reader;

    ReadTask(WaveReader wave) {
        reader = wave;
    }

    @Override
    public void run() {
        reader.read();
    }

}

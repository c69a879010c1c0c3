/*
 * Callback reporting progress to the implementer as an integer percentage.
 */
package com.renletro.callback;

// 进度监听
public interface ProgressListener {
    void onProgress(int percentage);
}

package com.renletro.callback;

// 回调队列
public interface CallbackQueue {
}

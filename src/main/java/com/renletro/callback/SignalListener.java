package com.renletro.callback;

// 信号监听
public interface SignalListener {
}

package com.renletro.callback;

// 唤醒监听
public interface WakeListener {
}

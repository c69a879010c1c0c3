package com.renletro.callback;

// 标志位监听
public interface FlagListener {
}

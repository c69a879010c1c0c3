package com.renletro.callback;

// 错误监听
public interface ErrorListener {
}

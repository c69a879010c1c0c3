package com.renletro.callback;

// 事件监听
public interface EventListener {
}

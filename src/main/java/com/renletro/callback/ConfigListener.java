package com.renletro.callback;

// 配置监听
public interface ConfigListener {
}

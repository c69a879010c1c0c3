package com.renletro.callback;

// 连接监听
public interface ConnectionListener {
}

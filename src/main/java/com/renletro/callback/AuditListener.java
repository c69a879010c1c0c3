package com.renletro.callback;

// 审计监听
public interface AuditListener {
}

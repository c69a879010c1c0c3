package com.dalralin.jilin.electronsgin.signature;

/**
 * 工单中的签名数据项(signData),随工单 JSON 原样传递
 */
public class SignDataBean {
}

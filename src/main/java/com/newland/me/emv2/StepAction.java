package com.newland.me.emv2;

/**
 * 步骤操作的约定
 */
interface StepAction {
    /**
     * 执行
     */
    void execute();
}

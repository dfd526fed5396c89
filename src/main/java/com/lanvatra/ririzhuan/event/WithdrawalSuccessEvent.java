package com.lanvatra.ririzhuan.event;

/**
 * 提现成功事件
 */
public class WithdrawalSuccessEvent {
}

package com.lanvatra.ririzhuan.ui.withdrawcenter;

/**
 * Describe：提现验证码 - M
 */
public class WithdrawVerifyCodeModel implements WithdrawVerifyCodeContract.IModel {
}

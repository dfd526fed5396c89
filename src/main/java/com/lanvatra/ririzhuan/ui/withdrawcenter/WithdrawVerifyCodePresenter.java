package com.lanvatra.ririzhuan.ui.withdrawcenter;

/**
 * Describe：提现验证码 - P
 */
public class WithdrawVerifyCodePresenter extends WithdrawVerifyCodeContract.AbstractPresenter {
}

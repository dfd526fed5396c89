/*
 * Empty presenter for the account detail screen, declaring no requests of its own.
 */
package com.lanvatra.ririzhuan.ui.accountdetail;

  public class AccountDetailPresenter extends AccountDetailContract.AbstractPresenter{
  }

/*
 * Empty model for the account detail screen; it adds nothing to IBaseModel.
 */
package com.lanvatra.ririzhuan.ui.accountdetail;

  public class AccountDetailModel implements AccountDetailContract.IModel{
  }

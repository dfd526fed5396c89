/*
 * CountDownTimer that keeps a TextView disabled and unclickable on each tick and re-enables it on
 * finish; like any CountDownTimer it runs only after start() is called.
 */
package com.lanvatra.ririzhuan.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CountDownTimerUtils extends CountDownTimer {

  /**
   * Held weakly so a pending timer does not keep the view alive.
   */
  private WeakReference<TextView> mWr;

  public CountDownTimerUtils(long millisInFuture, long countDownInterval, TextView textView) {
    super(millisInFuture, countDownInterval);
    mWr = new WeakReference<>(textView);
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Each callback does nothing once the view has been collected.
    if (mWr.get() != null) {
      TextView textView = mWr.get();
      textView.setClickable(false);
      textView.setEnabled(false);
    }
  }

  @Override
  public void onFinish() {
    if (mWr.get() != null) {
      TextView textView = mWr.get();
      textView.setClickable(true);
      textView.setEnabled(true);
    }
  }
}

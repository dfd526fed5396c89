package com.lanvatra.ririzhuan.base;

/**
 * Marker of the views of the MVP screens (XContract.IView).
 */
public interface IBaseView {
}

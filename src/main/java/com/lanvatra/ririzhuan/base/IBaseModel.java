package com.lanvatra.ririzhuan.base;

/**
 * Marker of the models of the MVP screens (XContract.IModel).
 */
public interface IBaseModel {
}

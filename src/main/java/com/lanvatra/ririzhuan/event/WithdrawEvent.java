/*
 * Declares an empty class, so an instance carries no data beyond its type.
 */
package com.lanvatra.ririzhuan.event;

public class WithdrawEvent {
}

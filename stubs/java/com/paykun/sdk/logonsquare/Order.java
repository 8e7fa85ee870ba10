// Stand-in for the PayKun SDK: a transaction's order.
package com.paykun.sdk.logonsquare;

public class Order {
    public String orderId;
}

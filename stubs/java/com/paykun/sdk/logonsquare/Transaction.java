// Stand-in for the PayKun SDK: a transaction's details.
package com.paykun.sdk.logonsquare;

public class Transaction {
    public Order order;
}

// Stand-in for the PayKun SDK: result message constants.
package com.paykun.sdk.helper;

public class PaykunHelper {
    public static String MESSAGE_SERVER_ISSUE = "there is some service issue";
}

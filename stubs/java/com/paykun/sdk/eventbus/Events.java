// Stand-in for the PayKun SDK: the payment-result message posted on GlobalBus.
package com.paykun.sdk.eventbus;

import com.paykun.sdk.logonsquare.Transaction;

public class Events {
    public static class PaymentMessage {
        private final String results;
        private final String transactionId;
        private final Transaction transactionDetail;

        public PaymentMessage(String results, String transactionId, Transaction transactionDetail) {
            this.results = results;
            this.transactionId = transactionId;
            this.transactionDetail = transactionDetail;
        }

        public String getResults() {
            return results;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public Transaction getTransactionDetail() {
            return transactionDetail;
        }
    }
}

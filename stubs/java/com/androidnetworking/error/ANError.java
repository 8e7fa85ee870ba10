// Stand-in for Fast Android Networking: a failed request (connection error, non-2xx answer or unparsable body).
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable throwable) {
        super(throwable);
    }
}

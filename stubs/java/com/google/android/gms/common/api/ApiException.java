// Stand-in for Google Play services: a failed call's exception carrying its Status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}

// Stand-in for Google Mobile Ads: start-up status.
package com.google.android.gms.ads.initialization;

/**
 * Empty here, unlike the library's status with getAdapterStatusMap.
 */
public interface InitializationStatus {
}

// Stand-in for Fast Android Networking: request priority.
package com.androidnetworking.common;

/**
 * Only LOW and MEDIUM here, while the library also has HIGH and IMMEDIATE.
 */
public enum Priority {
    LOW,
    MEDIUM
}

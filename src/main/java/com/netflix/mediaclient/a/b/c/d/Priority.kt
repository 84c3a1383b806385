/*
 * Declares four priority levels in rising order, so ordinal and compareTo follow LOW < NORMAL <
 * HIGH < IMMEDIATE.
 */
package com.netflix.mediaclient.a.b.c.d

enum class Priority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}

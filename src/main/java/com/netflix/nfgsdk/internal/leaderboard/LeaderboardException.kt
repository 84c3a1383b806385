/*
 * Exception that wraps a causing throwable with a descriptive message.
 */
package com.netflix.nfgsdk.internal.leaderboard

class LeaderboardException(message: String, throwable: Throwable) :
    Exception(message, throwable)

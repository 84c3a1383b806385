/*
 * Read-only identity, naming, avatar, lock, locale and handle fields sit beside a mutable gamer
 * id, logging id, access token and full handle, which later steps fill in on the same instance.
 */
package com.netflix.mediaclient.servicemgr.interface_.user

/**
 * A profile of the signed-in account.
 */
interface UserProfile {
    /** Set by a profile switch; null before it. */
    var gamerProfileId: String?

    val profileGuid: String

    /** Set by a profile switch; null before it. */
    var loggingId: String?

    /** Set by a profile switch and renewed by the game access check; null before it. */
    var gamerAccessToken: String?

    val profileName: String

    val avatarUrl: String?

    /** The game handle with its suffix, or null when none was created. */
    var fullHandle: String?

    val isProfilePinLocked: Boolean

    val isKidsProfile: Boolean

    val isPrimaryProfile: Boolean

    val primaryLanguage: String?

    val ucid: String?

    val handleConfiguration: HandleConfiguration?
}

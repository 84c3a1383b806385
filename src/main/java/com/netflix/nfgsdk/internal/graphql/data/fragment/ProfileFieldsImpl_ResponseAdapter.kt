/*
 * Converts between JSON and the ProfileFields tree, with one adapter object per nested class.
 * ProfileFieldsAdapter reads the top-level keys and passes each nested object to its own adapter
 * through obj(), which opens and closes the nested JSON object. The two configuration levels work
 * differently. Their adapters first read only __typename, rewind the buffered object, and then let
 * each type-condition adapter read its own keys from that same flat object, so only the branch
 * whose type matches is filled. toJson walks the same tree the other way and writes the branch
 * fields flat beside __typename, so fromJson can read them back.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Response adapters for the ProfileFields fragment and its nested types.
 */
class ProfileFieldsImpl_ResponseAdapter {
    /**
     * Reads and writes the profile object itself; each nested type goes through one of the
     * adapters below.
     */
    object ProfileFieldsAdapter : Adapter<ProfileFields> {
        /**
         * Each index here must match its branch in the when below. Reordering the names without
         * the branches stores values in the wrong fields.
         */
        private val RESPONSE_NAMES = listOf("guid", "userId", "name", "isAccountOwner", "isKids", "isPinLocked", "primaryLanguage", "avatar", "publicIdentity", "publicIdentityConfiguration")

        /**
         * Builds a ProfileFields from the current object's keys in whatever order they arrive, and
         * checks the two required ids only at the end.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields {
            // Every local starts as null, guid and userId included, so an absent key can still be
            // detected once the loop ends.
            var guid: String? = null
            var userId: String? = null
            var name: String? = null
            var isAccountOwner: Boolean? = null
            var isKids: Boolean? = null
            var isPinLocked: Boolean? = null
            var primaryLanguage: String? = null
            var avatar: ProfileFields.Avatar? = null
            var publicIdentity: ProfileFields.PublicIdentity? = null
            var publicIdentityConfiguration: ProfileFields.PublicIdentityConfiguration? = null

            // selectName returns an index into RESPONSE_NAMES. Any other result ends the loop, and
            // fields never seen stay null.
            while (true) {
                // Each result from 0 to 9 picks the branch for the name at that position in
                // RESPONSE_NAMES.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 ->
                        guid = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 ->
                        userId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 ->
                        name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The three flags use the nullable Boolean adapter, so a JSON null leaves the
                    // field null instead of failing.
                    3 ->
                        isAccountOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 ->
                        isKids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 ->
                        isPinLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 ->
                        primaryLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() reads the avatar as a nested object, and nullable() turns a JSON null
                    // avatar into null.
                    7 ->
                        avatar = AvatarAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // No buffering is needed here, because PublicIdentityAdapter reads its one key
                    // straight through and never rewinds.
                    8 ->
                        publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers this object so PublicIdentityConfigurationAdapter can
                    // rewind over it once for each possible type.
                    9 ->
                        publicIdentityConfiguration = PublicIdentityConfigurationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            // guid and userId are required. If either key was absent, !! throws
            // NullPointerException. Every other field may stay null.
            return ProfileFields(guid = guid!!, userId = userId!!, name = name, isAccountOwner = isAccountOwner, isKids = isKids, isPinLocked = isPinLocked, primaryLanguage = primaryLanguage, avatar = avatar, publicIdentity = publicIdentity, publicIdentityConfiguration = publicIdentityConfiguration)
        }

        /**
         * Writes every key each time, nulls included, in the same order as RESPONSE_NAMES. Only
         * the name and value pairs are written here, so opening and closing the surrounding object
         * is left to the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields) {
            writer.name("guid")
            // guid and userId go through the non-nullable adapter, which matches their non-null
            // types.
            StringAdapter.toJson(writer, customScalarAdapters, value.guid)
            writer.name("userId")
            StringAdapter.toJson(writer, customScalarAdapters, value.userId)

            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("isAccountOwner")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAccountOwner)

            writer.name("isKids")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isKids)

            writer.name("isPinLocked")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPinLocked)

            writer.name("primaryLanguage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryLanguage)

            writer.name("avatar")
            // A null avatar is written as JSON null; otherwise obj() writes it as a nested object.
            AvatarAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)

            writer.name("publicIdentity")
            PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)

            writer.name("publicIdentityConfiguration")
            // Uses the same obj(true) wrapping as the read side, so __typename and the branch
            // fields are written inside one nested object.
            PublicIdentityConfigurationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.publicIdentityConfiguration)
        }
    }

    /**
     * Reads the single url key. An avatar object with no url key still yields Avatar(url = null).
     */
    object AvatarAdapter : Adapter<ProfileFields.Avatar> {
        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Avatar {
            var url: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProfileFields.Avatar(
                url = url
            )
        }

        /**
         * The url key is always written, as JSON null when the url is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.Avatar) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Reads only handle. Unlike the PublicIdentityAdapter in PublicUserImpl_ResponseAdapter, it
     * expects no __typename at this level.
     */
    object PublicIdentityAdapter : Adapter<ProfileFields.PublicIdentity> {
        private val RESPONSE_NAMES = listOf("handle")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.PublicIdentity {
            var handle: ProfileFields.Handle? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // handle is its own nested object and may be null even when publicIdentity is
                    // present.
                    0 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProfileFields.PublicIdentity(handle = handle)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.PublicIdentity) {
            writer.name("handle")
            // The handle is written as a nested object, or as JSON null when it is absent.
            HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
        }
    }


    /**
     * Same shape as AvatarAdapter but for the fullHandle key. In this class only
     * PublicIdentityAdapter uses it.
     */
    object HandleAdapter : Adapter<ProfileFields.Handle> {
        private val RESPONSE_NAMES = listOf("fullHandle")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Handle {
            var fullHandle: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProfileFields.Handle(
                fullHandle = fullHandle
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.Handle) {
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
        }
    }


    /**
     * Reads and writes the top-level configuration, whose concrete type decides which branch field
     * is set.
     */
    object PublicIdentityConfigurationAdapter : Adapter<ProfileFields.PublicIdentityConfiguration> {
        private val RESPONSE_NAMES = listOf("__typename")

        /**
         * This needs a reader that can rewind. Callers wrap this adapter with obj(true), which
         * buffers the object so rewind() can replay it.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.PublicIdentityConfiguration {
            // __typename starts null so the check below can catch a missing key. The two branches
            // start null and stay null unless their type matches.
            var __typename: String? = null

            var onUPIConfiguration: ProfileFields.OnUPIConfiguration? = null

            var onFeatureUnavailable: ProfileFields.OnFeatureUnavailable? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // RESPONSE_NAMES holds only __typename, so this first pass reads just that
                    // key. Branch keys such as reason or handleConfiguration are left for the
                    // later passes.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename throws IllegalStateException here, because without it no branch
            // could be chosen.
            checkNotNull(__typename) { "__typename was not found" }

            // Each possible type reads its fields from the start of the object again.
            reader.rewind()
            // Only the branch whose type condition matches __typename fills its field. The other
            // stays null, so a typename that matches neither gives a configuration with both
            // fields null.
            if (possibleTypes("UPIConfiguration").evaluate(customScalarAdapters.variables(), __typename)) {
                // OnUPIConfigurationAdapter reads its key from this same object. It is called
                // directly, not through obj(), because obj() would expect a nested object.
                onUPIConfiguration = OnUPIConfigurationAdapter.fromJson(reader, customScalarAdapters)
            }

            // The first branch may already have read through the object, so the reader goes back
            // to the start before the second type is tried.
            reader.rewind()
            if (possibleTypes("FeatureUnavailable").evaluate(customScalarAdapters.variables(), __typename)) {
                // Called directly on the rewound object, for the same reason as the
                // UPIConfiguration branch: reason sits beside __typename, not inside a nested
                // object.
                onFeatureUnavailable = OnFeatureUnavailableAdapter.fromJson(reader, customScalarAdapters)
            }
            // Example: {"__typename": "FeatureUnavailable", "reason": "x"} fails the
            // UPIConfiguration check, passes the second check after the rewind, and returns
            // PublicIdentityConfiguration("FeatureUnavailable", null, OnFeatureUnavailable("x")).
            return ProfileFields.PublicIdentityConfiguration(__typename,onUPIConfiguration,onFeatureUnavailable)

        }
        /**
         * The matched type's fields go into the same object right after __typename, with no
         * nesting. This mirrors how fromJson reads them. If both fields are set, both sets of keys
         * are written.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFields.PublicIdentityConfiguration
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Nothing is written for a null branch, so the output holds only __typename plus the
            // fields of the branch that is set.
            value.onUPIConfiguration?.let {OnUPIConfigurationAdapter.toJson(writer, customScalarAdapters, it) }
            // The FeatureUnavailable keys come last, after any UPIConfiguration keys.
            value.onFeatureUnavailable?.let { OnFeatureUnavailableAdapter.toJson(writer, customScalarAdapters, it) }

        }
    }

    /**
     * Reads the UPIConfiguration branch from the same flat object that holds its __typename, and
     * picks out only handleConfiguration.
     */
    object OnUPIConfigurationAdapter : Adapter<ProfileFields.OnUPIConfiguration> {
        private val RESPONSE_NAMES = listOf("handleConfiguration")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ProfileFields.OnUPIConfiguration {
            // configuration becomes the handleConfiguration field of the result. It stays null
            // when the key is absent or its value is JSON null.
            var configuration: ProfileFields.HandleConfiguration? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffered for the same reason: HandleConfigurationAdapter rewinds over this object
                    // once for each possible type.
                    0 -> configuration =
                        HandleConfigurationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return ProfileFields.OnUPIConfiguration(handleConfiguration = configuration)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFields.OnUPIConfiguration
        ) {
            writer.name("handleConfiguration")
            // handleConfiguration is written through the same obj(true) wrapping used to read it,
            // or as JSON null when it is absent.
            HandleConfigurationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.handleConfiguration)
        }
    }

    /**
     * Handles the second level of type conditions, inside handleConfiguration, using the same
     * pattern as PublicIdentityConfigurationAdapter: read __typename, then rewind once per
     * possible type.
     */
    object HandleConfigurationAdapter : Adapter<ProfileFields.HandleConfiguration> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ProfileFields.HandleConfiguration {
            var __typename: String? = null

            var onUPIHandleConfiguration: ProfileFields.OnUPIHandleConfiguration? = null

            var onFeatureConfigurationUnavailable: ProfileFields.OnFeatureConfigurationUnavailable? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Reads only __typename. The length, pattern and reason keys are left for the
                    // branch adapters after the rewind.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename throws IllegalStateException. Without it neither
            // UPIHandleConfiguration nor FeatureConfigurationUnavailable can be matched.
            checkNotNull(__typename) { "__typename was not found" }

            // OnUPIHandleConfigurationAdapter and OnFeatureConfigurationUnavailableAdapter each read
            // from the start of this same object.
            // That is why it is rewound before every type check.
            reader.rewind()
            // possibleTypes is given a single type name here, so only a __typename of
            // UPIHandleConfiguration passes.
            if (possibleTypes("UPIHandleConfiguration").evaluate(customScalarAdapters.variables(), __typename)) {
                // Example: {"__typename": "UPIHandleConfiguration", "isHandleRequired": true}
                // fills this branch with null lengths, a null pattern and true for the flag, and
                // the FeatureConfigurationUnavailable check below then fails.
                onUPIHandleConfiguration = OnUPIHandleConfigurationAdapter.fromJson(reader, customScalarAdapters)
            }

            reader.rewind()
            if (possibleTypes("FeatureConfigurationUnavailable").evaluate(customScalarAdapters.variables(), __typename)) {
                onFeatureConfigurationUnavailable = OnFeatureConfigurationUnavailableAdapter.fromJson(reader, customScalarAdapters)
            }

            // At most the branch matching __typename is filled. An unrecognised typename leaves
            // both onUPIHandleConfiguration and onFeatureConfigurationUnavailable null.
            return ProfileFields.HandleConfiguration(__typename, onUPIHandleConfiguration, onFeatureConfigurationUnavailable)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFields.HandleConfiguration
        ) {
            // The subtype's fields are written flat after __typename, with no nested object,
            // matching the layout fromJson reads back.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters,  value.__typename)
            // Written before the FeatureConfigurationUnavailable fields. A null branch adds no
            // keys at all.
            value.onUPIHandleConfiguration?.let { OnUPIHandleConfigurationAdapter.toJson(writer, customScalarAdapters, it)  }
            value.onFeatureConfigurationUnavailable?.let { OnFeatureConfigurationUnavailableAdapter.toJson(writer, customScalarAdapters, it)  }
        }
    }

    /**
     * Reads the four handle rules of the UPIHandleConfiguration branch from the flat, rewound
     * object.
     */
    object OnUPIHandleConfigurationAdapter : Adapter<ProfileFields.OnUPIHandleConfiguration> {
        private val RESPONSE_NAMES = listOf("handleMinLength", "handleMaxLength", "handlePattern", "isHandleRequired")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ProfileFields.OnUPIHandleConfiguration {
            // isHandleRequired is held as Boolean? only while reading, so its absence can be
            // detected before the result is built. The other three stay nullable in the result
            // too.
            var handleMinLength: Int? = null
            var handleMaxLength: Int? = null
            var handlePattern: String? = null
            var isHandleRequired: Boolean? = null


            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableIntAdapter accepts a JSON null for either length and stores it as
                    // null.
                    0 -> handleMinLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)

                    1 -> handleMaxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)

                    2 -> handlePattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    // Non-nullable adapter, so a JSON null for this key is rejected.
                    3 -> isHandleRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // isHandleRequired is the only required field here, so a missing key throws
            // NullPointerException. The length bounds are passed through unchecked and may be
            // null.
            return ProfileFields.OnUPIHandleConfiguration(handleMinLength, handleMaxLength, handlePattern, isHandleRequired!!)
        }

        /**
         * Always writes all four keys, in the same order they are read, with JSON null for any
         * null length or pattern.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFields.OnUPIHandleConfiguration
        ) {
            writer.name("handleMinLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMinLength)
            writer.name("handleMaxLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMaxLength)
            writer.name("handlePattern")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.handlePattern)
            writer.name("isHandleRequired")
            // The non-nullable adapter matches the non-null isHandleRequired field.
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isHandleRequired)
        }


    }

    /**
     * Reads the same single "reason" key as OnFeatureUnavailableAdapter. Which one runs depends only
     * on the __typename check in the calling adapter.
     */
    object OnFeatureConfigurationUnavailableAdapter : Adapter<ProfileFields.OnFeatureConfigurationUnavailable> {
        private val RESPONSE_NAMES = listOf("reason")

        /**
         * An object with no reason key still yields a result whose reason is null, so an empty
         * branch remains a present branch.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnFeatureConfigurationUnavailable {
            var reason: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProfileFields.OnFeatureConfigurationUnavailable(reason = reason)
        }

        /**
         * Writes only the reason key. Which branch it came from is carried by the __typename that
         * HandleConfigurationAdapter writes before it.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.OnFeatureConfigurationUnavailable) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
        }
    }



    /**
     * Serves the FeatureUnavailable branch of PublicIdentityConfigurationAdapter. It reads and
     * writes the same reason key as OnFeatureConfigurationUnavailableAdapter but builds a
     * different class.
     */
    object OnFeatureUnavailableAdapter : Adapter<ProfileFields.OnFeatureUnavailable> {
        private val RESPONSE_NAMES = listOf("reason")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnFeatureUnavailable {
            var reason: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProfileFields.OnFeatureUnavailable(reason = reason)
        }

        /**
         * The reason key is always written, as JSON null when the reason is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.OnFeatureUnavailable) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
        }
    }
}

/*
 * Describes one GraphQL mutation for Apollo: it holds an SSO token, an avatar dimension and an
 * optional locale, and supplies the operation text, its id, a variables writer and a response
 * adapter. Apollo writes the variables through NgpSSOLoginMutation_VariablesAdapter and parses the
 * reply through NgpSSOLoginMutation_ResponseAdapter into the nested Data classes. The reply is
 * either a success carrying the account and its profiles, or a failure carrying a cause and an
 * optional localized message.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.text.TextUtils

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.NgpSSOLoginMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.NgpSSOLoginMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.d.NGPSSOLoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.d.MutationRoot

import java.nio.charset.Charset

public data class NgpSSOLoginMutation(
  private val ssoToken: String,
  private val avatarDimension: ProfileAvatarDimension,
  private val locale: String?,
) : Mutation<NgpSSOLoginMutation.Data> {
  public fun getSsoToken(): String = ssoToken

  public fun getAvatarDimension(): ProfileAvatarDimension = avatarDimension

  public fun getLocale(): String? = locale

  /**
   * Only ssoToken is an argument of ngpSSOLogin. avatarDimension is used inside profileFields for
   * each profile's avatar, and the nullable locale picks the language of the failure message.
   */
  override fun document(): String =
      "mutation NgpSSOLogin(\$ssoToken: String!, \$avatarDimension: ProfileAvatarDimension!, \$locale: String) { ngpSSOLogin(ssoToken: \$ssoToken) { __typename ... on NGPSSOLoginSuccess { account { __typename ...accountFields } } ... on NGPSSOLoginFailure { cause localizedString { value(locale: \$locale) } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

  override fun name(): String = ""

  /**
   * This is a fixed identifier for the operation, so it must be kept in step with the text
   * returned by document().
   */
  override fun id(): String =
      "90a144bdc327290bb3f33a1a955f0ee89071985642240f1822a0a11d0a655a86"

  /**
   * Delegates to the generated adapter, which reads the three properties of this instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit
      = NgpSSOLoginMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = NgpSSOLoginMutation_ResponseAdapter.Data.obj()

  /**
   * Built anew on each call. The name comes from decode, and the selections mirror the fields
   * requested in document().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = decode("", null, null, TextUtils.indexOf("", "", 0) + 127).intern(),
    type = MutationRoot
      .type()
  )
    .selections(com.netflix.nfgsdk.internal.graphql.data.b.NgpSSOLoginMutationSelections.__root())
    .build()

  public data class Data(
    private val ngpSSOLogin: NgpSSOLogin?,
  ) : Mutation.Data {
    public fun getNgpSSOLogin(): NgpSSOLogin? = ngpSSOLogin
  }

  /**
   * Which inline-fragment field is filled depends on __typename. Both are nullable, so callers
   * test for null before use.
   */
  public data class NgpSSOLogin(
    private val __typename: String,
    private val onNGPSSOLoginSuccess: OnNGPSSOLoginSuccess?,
    private val onNGPSSOLoginFailure: OnNGPSSOLoginFailure?,
  ) {
    public fun get__typename(): String = __typename

    public fun getOnNGPSSOLoginSuccess(): OnNGPSSOLoginSuccess? = onNGPSSOLoginSuccess

    public fun getOnNGPSSOLoginFailure(): OnNGPSSOLoginFailure? = onNGPSSOLoginFailure
  }

  /**
   * NGPSSO login successful
   *
   * @param account NGPSSO account
   */
  public data class OnNGPSSOLoginSuccess(
    private val account: Account,
  ) {
    public fun getAccount(): Account = account
  }

  /**
   * accountFields holds the accountFields fragment, which is ownerGuid plus the profiles list.
   */
  public data class Account(
    public val __typename: String,
    private val accountFields:
        com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields,
  ) {
    public fun getAccountFields(): com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields = accountFields
  }

  /**
   * cause is always present for this type, while localizedString and its value may each be null.
   */
  public data class OnNGPSSOLoginFailure(
    private val cause: NGPSSOLoginFailureCause,
    private val localizedString: LocalizedString?,
  ) {
    public fun getCause(): NGPSSOLoginFailureCause = cause

    public fun getLocalizedString(): LocalizedString? = localizedString
  }

  public data class LocalizedString(
    private val `value`: String?,
  ) {
    public fun getValue(): String? = `value`
  }

  public companion object {
    /**
     * These four fields are written only by initStatics and read by decode. forward and reverse
     * choose its branch, in that order.
     */
    private var reverse:
        Boolean = false
    
    private var forward: Boolean = false
    
    private var charTable: CharArray = CharArray(0)
    
    private var shift: Int = 0
    
    /**
     * Runs once from the companion's init block. Because forward is set true here, decode's when
     * takes its first branch.
     */
    private fun initStatics() {
      forward = true
      charTable = charArrayOf()
      shift = 38
      reverse = true
    }
    
    init {
      initStatics()
    }
    
    // Decodes an obfuscated string by reading the encoded source in reverse and
    // mapping each value through the character table.
    private fun decode(byteText: String?, charText: String?, ints:
        IntArray?, indexShift: Int,
    ): String {
      // Only the input matching the chosen branch is read; the other arguments may be null.
      val charData = charText?.toCharArray()
      // ISO-8859-1 turns each char up to U+00FF into exactly one byte, so the byte count matches
      // the string length.
      val byteData = byteText?.toByteArray(Charset.forName("ISO-8859-1"))
      // The loop length and index live in static fields of com.d.e.send, so the lock on its
      // valueOf is held across the whole loop to keep concurrent calls from overwriting them.
      synchronized (com.d.e.send.valueOf) {
        val table = charTable
        val offset = shift
        val str = when {
          forward -> {
            com.d.e.send.values = byteData!!.size
            val charArray = CharArray(com.d.e.send.values)
            com.d.e.send.JSONException = 0
            while (com.d.e.send.JSONException < com.d.e.send.values) {
              // Reads the input back to front. For three bytes, output slot 0 takes byte 2 and
              // slot 2 takes byte 0. Each byte plus indexShift indexes the table, and offset is
              // subtracted from the char found.
              charArray[com.d.e.send.JSONException] = (table[byteData[com.d.e.send.values - 
                  1 - com.d.e.send.JSONException] +
                  indexShift].code - offset).toChar()
              com.d.e.send.JSONException++
            }
            String(charArray)
          }
          reverse -> {
            com.d.e.send.values = charData!!.size
            val charArray = CharArray(com.d.e.send.values)
            com.d.e.send.JSONException = 0
            while (com.d.e.send.JSONException < com.d.e.send.values) {
              // The same reversed walk, but each input char code minus indexShift is the table
              // index.
              charArray[com.d.e.send.JSONException] = (table[
                  charData[com.d.e.send.values - 1 -
                  com.d.e.send.JSONException].code -
                  indexShift].code - offset).toChar()
              com.d.e.send.JSONException++
            }
            String(charArray)
          }
          else -> {
            com.d.e.send.values = ints!!.size
            val charArray = CharArray(com.d.e.send.values)
            com.d.e.send.JSONException = 0
            while (com.d.e.send.JSONException < com.d.e.send.values) {
              // The same again, with each int minus indexShift as the index.
              charArray[com.d.e.send.JSONException] = (table[ints[
                  com.d.e.send.values - 1 -
                  com.d.e.send.JSONException] -
                  indexShift].code - offset).toChar()
              com.d.e.send.JSONException++
            }
            String(charArray)
          }
        }
        return@decode str
      }
    }
  }
}

/*
 * Maps a login-configuration reply with Gson into data.ngpLoginConfiguration and a countries list,
 * and keeps the raw string in json. The configuration nests text-input limits for login ID and
 * password, recaptcha settings, a support phone number and localized title and description. Each
 * nested type has its own toString, and AcquisitionLoginConfiguration's output includes those of
 * its children, giving one readable dump.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game.login;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.service.webclient.model.leafs.game.LocalizedStrings;
import com.netflix.mediaclient.util.GsonHolder;

import java.util.List;

public class NgpLoginConfigurationResponse {

    public static class CountryName {
        @SerializedName("value")
        public String value;

        /**
         * A missing value prints as CountryName{value='null'}.
         */
        public String toString() {
            return "CountryName{value='" + value + '\'' + '}';
        }
    }

    public static class Countries {
        @SerializedName("phoneCodePrefix")
        public String phoneCodePrefix;
        @SerializedName("code")
        public String code;
        @SerializedName("name")
        public CountryName name;

        /**
         * The name is printed through CountryName.toString, or as null when absent.
         */
        public String toString() {
            return "Countries{" +
                    "phoneCodePrefix='" + phoneCodePrefix + '\'' +
                    ", code='" + code + '\'' +
                    ", name=" + name +
                    '}';
        }
    }

    public static class AcquisitionTextInputConfiguration {
        /**
         * Boxed so that a missing key reads as null rather than 0; unboxing without a check would
         * throw.
         */
        @SerializedName("minLength")
        public Integer minLength;
        @SerializedName("maxLength")
        public Integer maxLength;
        @SerializedName("validationPattern")
        public String validationPattern;

        /**
         * With minLength 1, maxLength 50 and no pattern this prints
         * AcquisitionTextInputConfiguration{minLength=1, maxLength=50, validationPattern='null'}.
         */
        public String toString() {
            return "AcquisitionTextInputConfiguration{minLength=" + minLength + ", maxLength=" + maxLength
                    + ", validationPattern='" + validationPattern + '\'' + '}';
        }
    }

    public static class AcquisitionRecaptchaConfiguration {
        @SerializedName("siteKey")
        public String siteKey;
        /**
         * Boxed Long, so it is null when the reply omits it.
         */
        @SerializedName("timeoutMs")
        public Long timeoutMs;

        public String toString() {
            return "AcquisitionRecaptchaConfiguration{siteKey='" + siteKey + '\'' + ", timeoutMs=" + timeoutMs + '}';
        }
    }

    public static class CustomerSupportInfo {
        @SerializedName("phoneNumber")
        public String phoneNumber;

        public String toString() {
            return "CustomerSupportInfo{phoneNumber='" + phoneNumber + '\'' + '}';
        }
    }

    public static class AcquisitionLoginConfiguration {
        @SerializedName("flowKey")
        public String flowKey;
        @SerializedName("title")
        public LocalizedStrings title;
        @SerializedName("description")
        public LocalizedStrings description;
        @SerializedName("userLoginId")
        public AcquisitionTextInputConfiguration userLoginId;
        @SerializedName("password")
        public AcquisitionTextInputConfiguration password;
        @SerializedName("recaptchaConfiguration")
        public AcquisitionRecaptchaConfiguration recaptchaConfiguration;
        @SerializedName("customerSupport")
        public CustomerSupportInfo customerSupport;
        /**
         * Filled from the reply's __typename key.
         */
        @SerializedName("__typename")
        public String typename;

        public String toString() {
            return "AcquisitionLoginConfiguration{" +
                    "flowKey='" + flowKey + '\'' +
                    ", title=" + title +
                    ", description=" + description +
                    ", userLoginId=" + userLoginId +
                    ", password=" + password +
                    ", recaptchaConfiguration=" + recaptchaConfiguration +
                    ", customerSupport=" + customerSupport +
                    ", typename='" + typename + '\'' +
                    '}';
        }
    }

    public static class Data {
        /**
         * The JSON key ngpLoginConfiguration lands in a field with a different name, so renaming
         * either side breaks the mapping.
         */
        @SerializedName("ngpLoginConfiguration")
        public AcquisitionLoginConfiguration acquisitionLoginConfiguration;
        /**
         * Null, not empty, when the reply has no countries key.
         */
        @SerializedName("countries")
        public List<Countries> countries;
    }

    public static class RootResponse {
        @SerializedName("data")
        public Data data;
    }

    public RootResponse response;
    public String json;
    public NgpLoginConfigurationResponse(final String jsonString) throws JsonSyntaxException {
        // The raw string is stored as given, so callers have the original text alongside the
        // parsed tree.
        this.json = jsonString;
        // A null or empty string leaves response null; malformed JSON throws JsonSyntaxException.
        response = GsonHolder.getGson().fromJson(jsonString, RootResponse.class);
    }
}

/* Stand-in for the sign-in service's account store: the accounts the local stand-in server knows. */
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A small fixed list of accounts, each with its profiles; one profile is PIN-locked. */
final class Accounts {
    static final class Profile {
        final String guid;
        final String name;
        /** Null for a profile without a PIN. */
        final String pin;
        final boolean owner;
        final boolean kids;
        final String gamerProfileId;
        final String loggingId;

        Profile(String guid, String name, String pin, boolean owner, boolean kids) {
            this.guid = guid;
            this.name = name;
            this.pin = pin;
            this.owner = owner;
            this.kids = kids;
            this.gamerProfileId = "gp-" + guid;
            this.loggingId = "log-" + guid;
        }
    }

    static final class Account {
        final String email;
        final String password;
        final String ownerGuid;
        final List<Profile> profiles;
        /** The phone number signing in with its country's code, or null. */
        String phone;
        String country;

        Account(String email, String password, String ownerGuid, Profile... profiles) {
            this.email = email;
            this.password = password;
            this.ownerGuid = ownerGuid;
            this.profiles = new ArrayList<>(Arrays.asList(profiles));
        }

        Account phone(String phone, String country) {
            this.phone = phone;
            this.country = country;
            return this;
        }

        Profile profile(String guid) {
            for (Profile profile : profiles) {
                if (profile.guid.equals(guid)) {
                    return profile;
                }
            }
            return null;
        }
    }

    /** @return the player id of the profile with that guid, or the guid itself when no account has it. */
    static String playerId(String guid) {
        for (Account account : ALL) {
            Profile profile = account.profile(guid);
            if (profile != null) {
                return profile.gamerProfileId;
            }
        }
        return guid;
    }

    static final List<Account> ALL = Arrays.asList(
            new Account("player@example.com", "correct-horse", "A1OWNER",
                    new Profile("A1OWNER", "Sam", null, true, false),
                    new Profile("A1KID", "Robin", null, false, true),
                    new Profile("A1LOCKED", "Alex", "4321", false, false)).phone("5550123", "US"),
            new Account("second@example.com", "battery-staple", "B2OWNER",
                    new Profile("B2OWNER", "Kim", null, true, false)));

    private Accounts() {
    }

    /** @return the account signing in with this id, or null. */
    static Account byLoginId(String loginId) {
        for (Account account : ALL) {
            if (account.email.equalsIgnoreCase(loginId)) {
                return account;
            }
        }
        return null;
    }

    /** @return the account signing in with this phone number (digits only are compared) in that country, or null. */
    static Account byPhone(String number, String country) {
        for (Account account : ALL) {
            if (account.phone != null && account.phone.equals(number.replaceAll("\\D", "")) && account.country.equals(country)) {
                return account;
            }
        }
        return null;
    }
}

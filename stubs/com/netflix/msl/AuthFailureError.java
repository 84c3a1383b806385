/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl;

/** An authentication failure of a user. */
public abstract class AuthFailureError {
}

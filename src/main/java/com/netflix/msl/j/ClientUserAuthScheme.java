/*
 * Declares the client's user authentication scheme names in a static block that runs once when the
 * class loads, building each through the private constructor with its name.
 */
package com.netflix.msl.j;

public final class ClientUserAuthScheme extends UserAuthScheme
{
   public final static UserAuthScheme MIGRATION;

   // All login sources are created here; only MIGRATION is exposed as a field.
   static
   {
      // Each login source is built once in this static block. Only MIGRATION keeps a reference in
      // this class.
      new ClientUserAuthScheme("NETFLIXID");
      new ClientUserAuthScheme("SSO");
      new ClientUserAuthScheme("SWITCH_PROFILE");
      new ClientUserAuthScheme("MDX");
      MIGRATION = new ClientUserAuthScheme("MIGRATION");
      new ClientUserAuthScheme("NETFLIX_SSO");
   }

   private ClientUserAuthScheme(final String name)
   {
      super(name);   
   }
}

package com.netflix.msl.j;

public final class LoginSource extends values
{
   public final static values MIGRATION;

   // All login sources are created here; only MIGRATION is exposed as a field.
   static
   {
      // Each login source is built once in this static block. Only MIGRATION keeps a reference in
      // this class.
      new LoginSource("NETFLIXID");
      new LoginSource("SSO");
      new LoginSource("SWITCH_PROFILE");
      new LoginSource("MDX");
      MIGRATION = new LoginSource("MIGRATION");
      new LoginSource("NETFLIX_SSO");
   }

   private LoginSource(final String name)
   {
      super(name);   
   }
}

/*
 * Holds one authentication string in a public static field shared across the app; it is null until
 * assigned.
 */
package net.zalbeto.android.siam.atom;

public class Login
{
    public static String authentication;
}

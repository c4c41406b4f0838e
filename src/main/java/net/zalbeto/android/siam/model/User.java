package net.zalbeto.android.siam.model;

/**
 * Signed-in user with an id, a version name and an auth string.
 */
public interface User {

    Integer getId();

    String getVersionName();

    String getAuth();
}

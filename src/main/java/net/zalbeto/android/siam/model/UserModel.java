package net.zalbeto.android.siam.model;

/**
 * User credentials with a username, authentication string and password, each readable and
 * writable.
 */
public interface UserModel {

    String getUsername();

    void setUsername(String username);

    String getAuthentication();

    void setAuthentication(String authentication);

    String getPassword();

    void setPassword(String password);
}

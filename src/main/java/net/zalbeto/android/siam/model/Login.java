/*
 * Login credentials with a username, email and password, each readable and writable.
 */
package net.zalbeto.android.siam.model;

public interface Login {

    String getUsername();

    void setUsername(String username);

    String getEmail();

    void setEmail(String email);

    String getPassword();

    void setPassword(String password);
}

/*
 * Immutable recipient address with an optional display name; the one-argument constructor leaves
 * the name null.
 */
package br.com.lorvizo.util.bean;

public final class EmailItem {
    private final String email;
    private final String name;

    public EmailItem(String email) {
        this(email, null);
    }

    public EmailItem(String email, String name) {
        this.email = email;
        this.name = name;
    }

    public final String getEmail() {
        return email;
    }

    public final String getName() {
        return name;
    }
}

package net.zalbeto.android.siam.model;

/**
 * Contact with a name and three phone numbers.
 */
public interface UserJanitor {

    String getName();

    String getCellPhone();
    String getPhone();
    String getComercialPhone();

}

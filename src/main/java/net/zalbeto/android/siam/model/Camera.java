/*
 * Camera with an id, a name, a URL and the Ambience it belongs to.
 */
package net.zalbeto.android.siam.model;

public interface Camera {
    Integer getId();

    String getName();

    String getURL();

    Ambience getAmbience();
}

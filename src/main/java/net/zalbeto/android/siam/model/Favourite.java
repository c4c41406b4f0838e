package net.zalbeto.android.siam.model;

/**
 * Favourite flag that can be set or flipped, along with a favourite name.
 */
public interface Favourite {

    boolean isFavourite();

    void setIsFavourite(boolean isFavourite);

    void toggleFavourite();

    String getFavouriteName();
}

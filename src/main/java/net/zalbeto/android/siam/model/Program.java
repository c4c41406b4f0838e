/*
 * Favourite program with a name and a list of action strings.
 */
package net.zalbeto.android.siam.model;

import java.util.List;

public interface Program extends Favourite {
    String getName();

    List<String> getActions();
}

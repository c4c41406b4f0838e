/*
 * Search result with an id, a name, controller and actuator flags, and a type code; the TYPE
 * constants run from 0 for a header to 4 for a program.
 */
package net.zalbeto.android.siam.model;

public interface SearchResult {

    int TYPE_HEADER = 0;
    int TYPE_ENVIRONMENT = 1;
    int TYPE_DEVICE = 2;
    int TYPE_CAMERA = 3;
    int TYPE_PROGRAM = 4;

    int getResultType();

    Integer getId();

    String getResultName();

    boolean isController();

    boolean isActuator();
}

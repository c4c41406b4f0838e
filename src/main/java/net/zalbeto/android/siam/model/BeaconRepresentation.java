/*
 * Serializable holder that pairs a library Beacon with its id, MAC, major, minor, name and
 * identifier, all as public fields.
 */
package net.zalbeto.android.siam.model;

import java.io.Serializable;

import org.altbeacon.beacon.Beacon;

//Entity to represent beacons on application flow.
public class BeaconRepresentation implements Serializable {
    public Beacon beacon;

    public String id;

    public String mac;
    public Integer major;
    public Integer minor;

    public String name;
    public String identifier;

}

/*
 * Stand-in for the old Fabric SDK's Kit, the type of what Fabric.with starts (see Fabric).
 */
package io.fabric.sdk.android;

public abstract class Kit {
}

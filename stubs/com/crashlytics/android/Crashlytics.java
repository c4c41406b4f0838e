/*
 * Stand-in for the old Crashlytics kit of the Fabric SDK, which no registry serves any more: a
 * kit that Fabric.with accepts and that reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}

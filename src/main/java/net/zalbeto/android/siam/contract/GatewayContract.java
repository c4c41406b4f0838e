/*
 * Deprecated class with no members or behavior.
 */
package net.zalbeto.android.siam.contract;

@Deprecated
public class GatewayContract {
}

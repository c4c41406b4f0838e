/*
 * Empty package-private class marked deprecated, with no members.
 */
package net.zalbeto.android.siam.view.ambiences;

@Deprecated
class EnvironmentRepresenter{
}

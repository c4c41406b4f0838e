/*
 * Tells whether a class, or an object's class, belongs to the br.ind.siam or br.com.lorvizo
 * packages. It does this with a plain string prefix test on the package name.
 */
package br.ind.siam;

public final class SiamUtils {

	private static final String DEFAULT_PACKAGE_PREFIX = "br.ind.siam";
	private static final String DEFAULT_PACKAGE_PREFIX_LEGACY = "br.com.lorvizo";
	
	public static final boolean isSiamObject(final Class<?> clazz) {
		boolean ret = false;
		final Package pkg = clazz.getPackage();

		// getPackage can return null, and such a class is reported as not matching.
		if (pkg != null) {
			final String pkgName = pkg.getName();
			ret = pkgName.startsWith(DEFAULT_PACKAGE_PREFIX) || pkgName.startsWith(DEFAULT_PACKAGE_PREFIX_LEGACY);
		}

		return ret;
	}
	
	public static final boolean isSiamObject(final Object object) {
		return isSiamObject(object.getClass());
	}
}

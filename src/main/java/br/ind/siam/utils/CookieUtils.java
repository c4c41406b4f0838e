/*
 * Reads, writes and deletes servlet cookies by name. Values are URL-escaped through UrlUtils when
 * set and unescaped when read back. Deletion sends an empty cookie with max age 0, while -1 makes
 * a session cookie and Integer.MAX_VALUE a long-lived one.
 */
package br.ind.siam.utils;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class CookieUtils {

	public static final String AUTH_COOKIE_NAME = "AUTH";

	public static final int DELETE_COOKIE = 0;

	public static final String IDENTIFIER_COOKIE_NAME = "IDENTIFIER";

	public static final String LOCALE_COOKIE_NAME = "LOCALE";

	public static final String PASSWORD_COOKIE_NAME = "PASSWORD";

	public static final String REMEMBER_ME_COOKIE_NAME = "REMEMBERME";

	/**
	 * Expira o cookie caso o usuário feche a janela
	 */
	public static final int SESSION_COOKIE = -1;

	public static final int FOREVER_COOKIE = Integer.MAX_VALUE;

	public static final void del(String name, HttpServletResponse response) {
		// An empty value with max age 0 tells the browser to discard its cookie of that name.
		Cookie ck = new Cookie(name, "");
		ck.setMaxAge(DELETE_COOKIE);
		response.addCookie(ck);
	}

	public static final String get(String name, HttpServletRequest request) {

		Cookie[] sites = request.getCookies();

		if (sites != null) {

			for (Cookie site : sites) {

				// The first cookie with a matching name wins, and StringUtils.NULL is returned
				// when there are no cookies or no match.
				if (site.getName().equals(name)) {

					return (UrlUtils.unescape(site.getValue()));
				}
			}
		}

		return (StringUtils.NULL);
	}

	public static final void set(String name, boolean value, int expiresIn, HttpServletResponse response) {
		set(name, String.valueOf(value), expiresIn, response);
	}

	/**
	 * A null Integer becomes the text "null" through String.valueOf.
	 */
	public static final void set(String name, Integer value, int expiresIn, HttpServletResponse response) {
		set(name, String.valueOf(value), expiresIn, response);
	}

	public static final void set(String name, String value, int expiresIn, HttpServletResponse response) {

		Cookie ck = new Cookie(name, UrlUtils.escape(value));
		ck.setMaxAge(expiresIn);
		response.addCookie(ck);
	}

	private CookieUtils() {
	}
}

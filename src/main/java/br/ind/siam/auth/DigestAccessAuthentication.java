/*
 * Holds the parameters of an HTTP Digest authorization and converts them between header text and
 * fields in both directions. A server builds one from a received Authorization header with the
 * one-argument constructor, then checks it with isAuthenticated. Other callers start from realm,
 * qop and nonce, fill username, uri, nc and cnonce through setters, call setResponse and then
 * format to produce the header value. parseFromRequest, format and toString all work by reflection
 * over the instance fields, so field names are the parameter names. Reflection failures and
 * malformed input surface as SiamException.
 */
package br.ind.siam.auth;

import br.ind.siam.exceptions.SiamException;
import br.ind.siam.utils.Md5Utils;
import br.ind.siam.utils.StringBuilderUtils;
import br.ind.siam.utils.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class DigestAccessAuthentication
{
    public static final String auth = "auth";

    public static final String DIGEST_REALM = "license.vendor.example";

    public static final String HEADER_AUTHORIZATION = "Authorization";

    public static final String HEADER_WWW_AUTHENTICATE = "WWW-Authenticate";

    /**
     * 0x191 is 401, the HTTP status sent together with a WWW-Authenticate challenge.
     */
    public static final int STATUS_AUTHENTICATION_REQUIRED = 0x191;

    /**
     * Prefix of every formatted header. parseFromRequest removes its first occurrence as a regex
     * match before splitting.
     */
    private static final String Digest_ = "Digest ";

    // A ordem dos campos define a ordem de saída em format() e toString().
    private String cnonce;

    /**
     * Each instance field's name is also its header parameter name in parseFromRequest and format.
     * Renaming a field changes the header text, and adding a non-static field adds it to both.
     */
    private String nc;

    private String response;

    private String uri;

    private String username;

    private String realm;

    private String qop;

    private String nonce;

    /**
     * A null header leaves every field null.
     */
    public DigestAccessAuthentication(final String authorizationHeader)
    {
        parseFromRequest(authorizationHeader);
    }

    /**
     * Starts from the challenge values only. cnonce, nc, uri, username and response stay null
     * until set, and response(...) would concatenate them as the text "null".
     */
    public DigestAccessAuthentication(final String realm, final String qop, final String nonce)
    {
        this.realm = realm;
        this.qop = qop;
        this.nonce = nonce;
    }

    /**
     * Inverso do {@link #parseFromRequest(String)}.
     */
    public final String format()
    {
        try
        {
            final StringBuilder sb = new StringBuilder();

            sb.append(Digest_);

            // Only non-static, non-null fields are written, each as name="value" followed by a
            // comma and a space. The private fields are readable without setAccessible because the
            // reflective caller is this class.
            for (final Field field : DigestAccessAuthentication.class.getDeclaredFields())
            {
                if (!Modifier.isStatic(field.getModifiers()))
                {
                    final Object value = field.get(this);
                    if (value != null)
                    {
                        sb.append(field.getName());
                        sb.append("=");
                        sb.append("\"");
                        sb.append(value);
                        sb.append("\"");
                        sb.append(", ");
                    }
                }
            }

            final String result = sb.toString();

            // With only realm "r", qop "auth" and nonce "n" set, the result is Digest realm="r",
            // qop="auth", nonce="n" once the last separator is cut. With no fields set, trim turns
            // "Digest " into "Digest".
            if (result.endsWith(", "))
                return result.substring(0, result.length() - 2);

            return result.trim();
        } catch (final Exception e)
        {
            throw SiamException.siamException(e);
        }
    }

    public final String getCnonce()
    {
        return cnonce;
    }

    public String getNc()
    {
        return nc;
    }

    public final String getNonce()
    {
        return nonce;
    }

    public final String getQop()
    {
        return qop;
    }

    public final String getRealm()
    {
        return realm;
    }

    public final String getResponse()
    {
        return response;
    }

    public final String getUri()
    {
        return uri;
    }

    public final String getUsername()
    {
        return username;
    }

    /**
     * Recomputes the expected digest from this object's realm, uri, nonce, nc, cnonce and qop plus
     * the given credentials, then compares it with the response parsed from the header.
     * String.equals is case-sensitive, so both sides must use the same encoding.
     */
    public final boolean isAuthenticated(final String fullUsername, final String password, final String method)
    {
        final String newExpected = response(fullUsername, password, method);
        return newExpected.equals(getResponse());
    }

    private final void parseFromRequest(final String authorizationHeader)
    {
        if (authorizationHeader != null)
            try
            {
                // The lookahead splits only on commas that are followed by an even number of quote
                // characters up to the end. So a comma inside a quoted value, as in uri="/a,b",
                // stays within its part.
                final String[] params = authorizationHeader.replaceFirst(Digest_, "").split(",\\s*(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)");

                for (final String s : params)
                {
                    // The limit of 2 keeps any later '=' inside the value. A part with no '='
                    // makes keyValue[1] throw, and the outer catch rethrows it as SiamException.
                    final String[] keyValue = s.split("=", 2);
                    final String key = keyValue[0];
                    final String value = StringUtils.unquotes(keyValue[1]);

                    final Field field;
                    try
                    {
                        // Parameter names with no matching field are skipped, and a repeated key
                        // keeps its last value.
                        field = DigestAccessAuthentication.class.getDeclaredField(key);
                    } catch (final NoSuchFieldException e)
                    {
                        continue;
                    }

                    field.set(this, value);
                }
            } catch (final Exception e)
            {
                throw SiamException.siamException(e);
            }
    }

    /**
     * HA1 hashes user:realm:password, HA2 hashes method:uri, and the result hashes
     * HA1:nonce:nc:cnonce:qop:HA2, all through Md5Utils.encode. A null field enters as the text
     * "null", so every part must be set for the result to match the peer's.
     */
    public final String response(final String fullUsername, final String password, final String method)
    {
        final String ha1 = Md5Utils.encode(fullUsername + ":" + realm + ":" + password);
        final String ha2 = Md5Utils.encode(method + ":" + uri);
        return Md5Utils.encode(ha1 + ":" + nonce + ":" + nc + ":" + cnonce + ":" + qop + ":" + ha2);
    }

    public void setCnonce(final String cnonce)
    {
        this.cnonce = cnonce;
    }

    public void setNc(final String nc)
    {
        this.nc = nc;
    }

    public void setNonce(final String nonce)
    {
        this.nonce = nonce;
    }

    public void setQop(final String qop)
    {
        this.qop = qop;
    }

    public void setRealm(final String realm)
    {
        this.realm = realm;
    }

    /**
     * Signs with the stored username and uri, so setUsername, setUri and the challenge and counter
     * fields must be set first. The password itself is not stored.
     */
    public void setResponse(final String password, final String method)
    {
        this.response = response(username, password, method);
    }

    public void setUri(final String uri)
    {
        this.uri = uri;
    }

    public void setUsername(final String username)
    {
        this.username = username;
    }

    @Override
    public final String toString()
    {
        try
        {
            // Lists the same non-static, non-null fields as format, but as unquoted,
            // space-prefixed name=value pairs inside ClassName[...].
            final StringBuilderUtils.NewLineStringBuilder sb = new StringBuilderUtils.NewLineStringBuilder();

            sb.append(DigestAccessAuthentication.class.getName()).append('[');

            for (final Field field : DigestAccessAuthentication.class.getDeclaredFields())
            {
                if (!Modifier.isStatic(field.getModifiers()))
                {
                    final Object value = field.get(this);
                    if (value != null)
                        sb.append(" " + field.getName() + "=" + value);
                }
            }

            sb.append(Character.valueOf(']'));
            return sb.toString();
        } catch (final Exception e)
        {
            throw SiamException.siamException(e);
        }
    }
}

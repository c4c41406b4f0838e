/*
 * Serializable request body for Api.TermsOfUseV1.post, carrying a term id and a nested
 * latitude/longitude location.
 */
package net.zalbeto.android.siam.api.json;

import java.io.Serializable;

public class TermsOfUsePost implements Serializable
{
    public int term_id;
    public Location location;

    public static class Location implements Serializable
    {
        public double latitude;
        public double longitude;
    }
}

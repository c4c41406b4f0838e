/*
 * Serializable holder for one entry of the terms-of-use list that Api.TermsOfUseV1.get delivers.
 */
package net.zalbeto.android.siam.api.json;

import java.io.Serializable;

public class TermsOfUse implements Serializable
{
    public static final int ID_APP = 1;
    public static final int ID_INVITES = 2;

    public int id;
    public int environment_id;
    public int type;
    public String name;
    public String url;
    public int current_version;
    public boolean need_agree_term;
}

/*
 * Adapts a login response to the User interface, reading the authentication token, the user id and
 * the version name from the response given to the constructor, which must be non-null.
 */
package net.zalbeto.android.siam.object;

import br.ind.siam.dto.ws.login.v1_0_0.LoginOutPojo;

import net.zalbeto.android.siam.model.User;

public class UserObject implements User {
    private final LoginOutPojo loginOutPojo;
    public UserObject(LoginOutPojo pojo){
        this.loginOutPojo = pojo;
    }
    @Override
    public String getAuth() {
        return this.loginOutPojo.getAuth();
    }

    /**
     * The id comes from the nested user record, so the response must carry one or this throws
     * NullPointerException.
     */
    @Override
    public Integer getId() {
        return this.loginOutPojo.getUsuario().getId();
    }

    @Override
    public String getVersionName() {
        return this.loginOutPojo.getVersao();
    }

}

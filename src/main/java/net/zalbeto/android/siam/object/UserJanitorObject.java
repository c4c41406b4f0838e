/*
 * Adapts a UsuarioPojo to the UserJanitor view, exposing the name, phone, cell phone and
 * commercial phone. Every getter reads straight from the record given to the constructor, so the
 * record must be non-null and later changes to it show through.
 */
package net.zalbeto.android.siam.object;

import br.ind.siam.dto.v1_0_0.UsuarioPojo;

import net.zalbeto.android.siam.model.UserJanitor;

public class UserJanitorObject implements UserJanitor {
    private final UsuarioPojo usuarioPojo;
    public UserJanitorObject(UsuarioPojo u){
        this.usuarioPojo = u;
    }

    @Override
    public String getName() {
        return this.usuarioPojo.getNome();
    }

    @Override
    public String getPhone() {
        return this.usuarioPojo.getTelefone();
    }

    @Override
    public String getCellPhone() {
        return this.usuarioPojo.getCelular();
    }

    @Override
    public String getComercialPhone() {
        return this.usuarioPojo.getTelefoneComercial();
    }

}

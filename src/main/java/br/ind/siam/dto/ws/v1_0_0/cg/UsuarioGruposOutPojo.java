/*
 * Response carrying a UsuarioGrupoPojo list and an OutPojo FinalStatus. Its factories produce
 * failure responses with a null list, and its setter, unlike the one in UsuarioGruposInPojo,
 * accepts any List.
 */
package br.ind.siam.dto.ws.v1_0_0.cg;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.cg.UsuarioGrupoPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class UsuarioGruposOutPojo extends OutPojo {

	public static final UsuarioGruposOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new UsuarioGruposOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final UsuarioGruposOutPojo autenticacaoRequerida() {
		return new UsuarioGruposOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}

	public static final UsuarioGruposOutPojo xmlInvalido() {
		return new UsuarioGruposOutPojo(FinalStatus.XML_INVALIDO);
	}

	private ArrayList<UsuarioGrupoPojo> usuarioGrupos;

	public UsuarioGruposOutPojo() {
		super();
	}

	public UsuarioGruposOutPojo(final FinalStatus status) {
		super(status);
	}

	public final ArrayList<UsuarioGrupoPojo> getUsuarioGrupos() {
		return usuarioGrupos;
	}

	public final void setUsuarioGrupos(final List<UsuarioGrupoPojo> usuarioGrupos) {
		// For example, passing Arrays.asList(a, b) yields a new ArrayList holding a and b. Passing
		// an ArrayList keeps that object, so edits the caller makes later stay visible.
		this.usuarioGrupos = usuarioGrupos == null || usuarioGrupos instanceof ArrayList ? (ArrayList<UsuarioGrupoPojo>) usuarioGrupos : new ArrayList<UsuarioGrupoPojo>(usuarioGrupos);
	}

}

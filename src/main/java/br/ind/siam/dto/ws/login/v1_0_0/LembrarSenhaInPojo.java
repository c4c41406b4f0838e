/*
 * Request object for the password-reminder operation, carrying a UsuarioPojo on top of the InPojo
 * fields, plus a static helper that produces HTML help text for that operation.
 */
package br.ind.siam.dto.ws.login.v1_0_0;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.UsuarioPojo;

public final class LembrarSenhaInPojo
extends InPojo {
	
	/**
	 * Gera string com a documentação básica para os fields 'email' e 'login' do UsuarioPojo
	 */
	public static final String docForLogin() {
		// Each call builds a new String from a fresh StringBuilder. The fragment uses
		// entity-escaped accents, <br /> line breaks and <i>/<b> emphasis, so it needs a consumer
		// that renders HTML.
		StringBuilder b = new StringBuilder();
		b.append( "<i>Regras de Neg&oacute;cio:</i><br />" );
		b.append( "<br />" );
		b.append( "Para efetuar a a&ccedil;&atilde;o de \"lembrar senha\", &eacute; necess&aacute;rio informar ambos os campos \"email\" <b>E</b> \"login\". Por&eacute;m, internamente, o servi&ccedil;o procura o usu&aacute;rio em uma consulta por e-mail <b>OU</b> login.<br />" );
		b.append( "<br />" );
		// This paragraph states the client contract: one user input is copied into both email and
		// login, and on success the reply holds the found user's fields as selected by
		// campos/exibir/ocultar.
		b.append( "Desta forma, a interface com o usu&aacute;rio pode possuir apenas 1 campo. O valor informado pelo usu&aacute;rio deve ser populado nos 2 campos (\"email\" e \"login\"). Em caso de sucesso, uma nova senha ser&aacute; gerada e enviada ao e-mail cadastrado e os dados do usu&aacute;rio encontrado (conforme especificado atrav&eacute;s de <i>campos/exibir/ocultar</i>) ser&atilde;o retornados na resposta da requisi&ccedil;&atilde;o.<br />" );
		
		return b.toString();
	}
	
	/**
	 * Objeto usuario
	 */
	private UsuarioPojo usuario;

	/**
	 * @return the usuario
	 */
	public final UsuarioPojo getUsuario() {
		return usuario;
	}

	/**
	 * @param usuario the usuario to set
	 */
	public final void setUsuario( final UsuarioPojo usuario ) {
		this.usuario = usuario;
	}
}

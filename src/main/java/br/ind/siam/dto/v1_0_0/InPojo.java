/*
 * Abstract base for input envelopes; it only forwards both constructors to InOutPojo.
 */
package br.ind.siam.dto.v1_0_0;

public abstract class InPojo extends InOutPojo {

	public InPojo() {

		super();
	}

	public InPojo(final String auth, final String versao) {

		super(auth, versao);
	}
}

package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.VisitaPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO para que o servidor devolva os dados necessarios para as
 * operações com visitas
 */
public final class VisitasOutPojo extends OutPojo {

	/** visitas */
	private ArrayList<VisitaPojo> visitas;

	public static final VisitasOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new VisitasOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}
	
	public static final VisitasOutPojo usuarioInvalido() {
		return new VisitasOutPojo(FinalStatus.USUARIO_INVALIDO);
	}
	
	public static final VisitasOutPojo xmlInvalido() {
		return new VisitasOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	/**
	 * empty, zero-argument constructor.
	 */
	public VisitasOutPojo() {
		super();
	}

	/**
	 * Creates a new {@link VisitasOutPojo} with the 
	 * {@link #status} field contained in the argument.
	 * @param status The {@link #status} field
	 */
	public VisitasOutPojo(int status) {
		// Sets the inherited status field directly from the int instead of going through the
		// FinalStatus constructor. No check on the value is made here.
		super();
		this.status = status;
	}
	/**
	 * Creates a new {@link VisitasOutPojo} with the 
	 * {@link #status} field contained in the argument.
	 * @param status The {@link #status} field
	 */
	public VisitasOutPojo(FinalStatus status) {
		super(status);
	}

	/**
	 * Getter for {@link #visitas} 
	 */
	public final ArrayList<VisitaPojo> getVisitas() {
		return visitas;
	}

	/**
	 * Setter for {@link #visitas} 
	 * @param visitas the visitas to set
	 */
	public final void setVisitas(List<VisitaPojo> visitas) {
		this.visitas = visitas == null || visitas instanceof ArrayList ? (ArrayList<VisitaPojo>) visitas : new ArrayList<VisitaPojo>(visitas);
	}
}

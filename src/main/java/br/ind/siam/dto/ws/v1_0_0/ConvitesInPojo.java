/*
 * Request carrying a ConvitePojo list. The no-argument constructor forwards two nulls to InPojo's
 * (sistema, versao) constructor.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ConvitePojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;
import java.util.List;

public final class ConvitesInPojo extends InPojo{
	
	public ConvitesInPojo(){
		this(null, null);
	}
	
	public ConvitesInPojo(String sistema, String versao){
		super(sistema, versao);
	}
	
	private ArrayList<ConvitePojo> convites;

	public final ArrayList<ConvitePojo> getConvites() {
		return convites;
	}

	public final void setConvites(List<ConvitePojo> lista){
		// A list that is not an ArrayList is copied, so later changes to it no longer reach this
		// object; an ArrayList is shared.
		this.convites = lista == null || lista instanceof ArrayList ? (ArrayList<ConvitePojo>) lista : new ArrayList<ConvitePojo>(lista);
	}
}

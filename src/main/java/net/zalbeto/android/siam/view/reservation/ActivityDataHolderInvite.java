/*
 * A store-and-return contract for an invite value, where InviteObject is the name of the generic
 * type variable and not a class.
 */
package net.zalbeto.android.siam.view.reservation;

public interface ActivityDataHolderInvite<InviteObject> {
    public void setDataInvite(InviteObject ReservationObject);
    public InviteObject getDataInvite();
}

/*
 * Contract for an object that stores one value of type T and hands it back.
 */
package net.zalbeto.android.siam.view.reservation;

public interface ActivityDataHolder<T> {

    public void setData( T ReservationObject);

    public T getData();
}

/*
 * The same store-and-return contract as the data holder, here for an environment value.
 */
package net.zalbeto.android.siam.view.reservation;

public interface ActivityDataHolderEnvironment<T> {

    public void setDataEnvironment(T ReservationEnvironment);
    public T getDataEnvironemnt();
}

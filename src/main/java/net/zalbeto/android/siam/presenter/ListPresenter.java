/*
 * Contract for presenters that return a list of T items.
 */
package net.zalbeto.android.siam.presenter;

import java.util.List;

public interface ListPresenter <T> {

    List<T> list();

}

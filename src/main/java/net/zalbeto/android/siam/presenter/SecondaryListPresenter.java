/*
 * Extends ListPresenter with a second list whose elements have their own type T2.
 */
package net.zalbeto.android.siam.presenter;

import java.util.List;

public interface SecondaryListPresenter <T1, T2>
                                        extends ListPresenter<T1> {

    List<T2> secondaryList();
}

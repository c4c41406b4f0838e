/*
 * Base activity and fragment that hold a presenter object. The activity creates its presenter
 * through injectPresenter. A fragment uses its own injectPresenter when that returns non-null, and
 * otherwise borrows the presenter of the PresenterActivity it is attached to.
 */
package net.zalbeto.android.siam.util;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class PresenterActivity<P> extends AppCompatActivity {

    private P presenter;

    public P getPresenter() {
        return presenter;
    }

    protected abstract P injectPresenter(Context context);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate because fragments restored there attach and read this
        // presenter in onAttach.
        presenter = injectPresenter(this);
        super.onCreate(savedInstanceState);
    }

    public static abstract class PresenterFragment<P> extends Fragment {

        private P presenter;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            presenter = injectPresenter(context);
            if (presenter == null){
                try{
                    PresenterActivity<?> activity = (PresenterActivity<?>) context;
                    // This is an unchecked cast, so a presenter of another type fails only where
                    // it is used. A null activity presenter leaves this one null.
                    this.presenter = (P) activity.getPresenter();
                } catch (ClassCastException e){
                    e.printStackTrace();
                    throw new IllegalArgumentException("The Fragment must implement injectPresenter() when not used in a PresenterActivity.");
                }
            }
        }

        protected P injectPresenter(Context context){
            return null;
        }

        public P getPresenter() {
            return presenter;
        }
    }

}

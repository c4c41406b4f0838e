/*
 * Holds static access points and callback contracts for the deprecated programs flow.
 * injectProvider creates a ProgramsProvider on its first call and returns that same instance
 * afterwards, so every caller shares its cached program list. injectProgram parses a JSON string
 * with Gson into the object-package Program, which must implement Model for the return to compile.
 * The interfaces describe a provider that loads models, a model that can run itself, and callbacks
 * for both outcomes.
 */
package net.zalbeto.android.siam.view.programs;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

import net.zalbeto.android.siam.object.Program;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.view.absFavouriteListFragment.FavouriteAtom;

@Deprecated
public abstract class ProgramAtom {

    private static ProgramAtom.Provider provider;


    public static ProgramAtom.Model injectProgram(String gsonStr) {
        return new Gson().fromJson(gsonStr, Program.class);
    }

    public static ProgramAtom.Provider injectProvider() {
        if (provider == null)
            provider = new ProgramsProvider();
        return provider;
    }

    public static FavouriteAtom.Presenter injectPresenter(Context context) {
        return null;
    }

    public interface Provider {
        void requestPrograms(Context ctx, ViewCallback callback) throws NoInternetException;
    }

    public interface Model {
        void requestExecute(Context context, ExecuteViewCallback callback) throws NoInternetException;

        List<String> getActions();

        String getProgramName();
    }

    public interface ViewCallback {
        void onResult(List<Model> programItens);

        void onError(String msg);
    }

    public interface ExecuteViewCallback {
        void onSuccess();

        void onError(String msg);
    }
}

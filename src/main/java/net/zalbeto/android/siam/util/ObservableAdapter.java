package net.zalbeto.android.siam.util;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter that reports clicks on its items to the observers added to it.
 */
public abstract class ObservableAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Observer<T>> observers = new ArrayList<>();

    public void addObserver(Observer<T> observer) {
        observers.add(observer);
    }

    /**
     * Called by subclasses when an item is clicked; every observer receives the item.
     */
    public void notifyOnClick(T item) {
        for (Observer<T> observer : observers) {
            observer.onClickFromAdapter(item);
        }
    }

    public interface Observer<T> {
        void onClickFromAdapter(T item);
    }
}

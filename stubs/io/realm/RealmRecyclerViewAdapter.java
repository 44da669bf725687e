// Stands in for io.realm.RealmRecyclerViewAdapter (Realm's android-adapters): a RecyclerView adapter over a RealmResults or RealmList.
package io.realm;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * With autoUpdate, the adapter redraws whenever a commit changes its data, while it is attached to a
 * RecyclerView; without it, the owner calls the notify methods itself.
 */
public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {

    private final boolean autoUpdate;
    @Nullable
    private OrderedRealmCollection<T> adapterData;
    private boolean attached;

    /**
     * Any change redraws the whole list here, whereas Realm's adapter maps the change set to item
     * insert, delete and change notifications.
     */
    private final OrderedRealmCollectionChangeListener<Object> listener = (collection, changeSet) -> notifyDataSetChanged();

    public RealmRecyclerViewAdapter(@Nullable OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.adapterData = data;
        this.autoUpdate = autoUpdate;
    }

    @Override
    public int getItemCount() {
        // Realm's adapter also counts 0 items once its data is invalid; this stub only checks for
        // null.
        return adapterData == null ? 0 : adapterData.size();
    }

    @Nullable
    public T getItem(int index) {
        return adapterData == null ? null : adapterData.get(index);
    }

    @Nullable
    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }

    public void updateData(@Nullable OrderedRealmCollection<T> data) {
        if (autoUpdate && attached) listen(adapterData, false);
        adapterData = data;
        if (autoUpdate && attached) listen(adapterData, true);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attached = true;
        if (autoUpdate) listen(adapterData, true);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (autoUpdate) listen(adapterData, false);
        attached = false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void listen(@Nullable OrderedRealmCollection<T> data, boolean add) {
        if (data instanceof RealmResults) {
            RealmResults results = (RealmResults) data;
            if (add) results.addChangeListener(listener); else results.removeChangeListener(listener);
        } else if (data instanceof RealmList && ((RealmList) data).store != null) {
            RealmList list = (RealmList) data;
            if (add) list.addChangeListener(listener); else list.removeChangeListener(listener);
        }
    }
}

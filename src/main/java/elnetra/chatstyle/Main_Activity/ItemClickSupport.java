/*
 * While a row view of the RecyclerView is attached, it gets this object as its click listener, and
 * the listener is cleared on detach, so recycled rows carry no old listener. A click becomes the
 * row's adapter position, passed to the single registered listener.
 */
package elnetra.chatstyle.Main_Activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a row of a RecyclerView with that row's adapter position.
 */
public final class ItemClickSupport implements RecyclerView.OnChildAttachStateChangeListener, View.OnClickListener {

    private RecyclerView recyclerView;
    private OnItemClickListener listener;

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Only rows attached after this call get the click listener; rows already on screen get
        // none.
        recyclerView.addOnChildAttachStateChangeListener(this);
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        view.setOnClickListener(null);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) when the row's position
            // is unknown, and that value reaches the listener unchanged.
            listener.onItemClick(recyclerView.getChildAdapterPosition(view));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

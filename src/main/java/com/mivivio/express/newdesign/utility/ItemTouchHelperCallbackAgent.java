package com.mivivio.express.newdesign.utility;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.newdesign.adapter.AgentHomeAdapter;

/**
 * Lets the user drag the agent tiles in any direction of the grid; each move is handed to the
 * adapter, which reorders its list and saves the order. Swiping does nothing.
 */
public class ItemTouchHelperCallbackAgent extends ItemTouchHelper.Callback {

    private final AgentHomeAdapter adapter;

    public ItemTouchHelperCallbackAgent(AgentHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

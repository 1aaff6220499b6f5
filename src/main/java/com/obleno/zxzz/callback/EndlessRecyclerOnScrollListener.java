/*
 * Calls onLoadMore once a scroll toward the end of the list comes to rest with the last row fully
 * on screen. onScrolled records the direction, and onScrollStateChanged checks it when scrolling
 * stops.
 */
package com.obleno.zxzz.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a scroll up stops with the last row in view.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * True when the latest scroll step had a positive dy, which means it moved toward the end of
     * the list.
     */
    private boolean scrollingUp;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Needs a LinearLayoutManager; any other layout manager makes this cast throw.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // All three conditions must hold. Stopping at the top, or stopping while the last row is
        // only partly visible, does not load anything.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollingUp
                && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Overwritten on every step, so only the direction of the last movement before the scroll
        // stops counts.
        scrollingUp = dy > 0;
    }

    public abstract void onLoadMore();
}

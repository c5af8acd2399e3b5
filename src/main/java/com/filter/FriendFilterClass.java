/*
 * Filters a fixed list of friends by a case-insensitive name substring, dropping any friend whose
 * playing flag equals 1, and pushes the result into whichever of three adapter types it was built
 * with. performFiltering rebuilds one result list in place, and publishResults hands that same
 * list object to the adapter, refreshes it and calls noResultFound. Because the list is reused,
 * each new filtering pass also clears the list the adapter was last given.
 */
package com.filter;

import android.support.v7.widget.RecyclerView;
import android.widget.Filter;

import com.adapter.AddPlayersAdapter;
import com.adapter.FriendsAdapter;
import com.adapter.SelectFriendsAdapter;
import com.model.FriendsRequestResponse.FriendData;

import java.util.ArrayList;
import java.util.List;

public class FriendFilterClass extends Filter {

    /**
     * Source list, kept by reference, so changes made to it elsewhere show up in the next
     * filtering pass.
     */
    private List<FriendData> mFriendList;
    /**
     * Created once and reused for every pass; the adapter ends up holding this exact object after
     * publishResults.
     */
    private List<FriendData> mFilteredFriendList;
    private RecyclerView.Adapter mAdapter;

    public FriendFilterClass(List<FriendData> list, RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        this.mFriendList = list;
        this.mFilteredFriendList = new ArrayList<>();
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Clearing here also empties the list the adapter currently displays, until publishResults
        // runs and notifies it.
        mFilteredFriendList.clear();
        final FilterResults results = new FilterResults();

        for (FriendData friend : mFriendList) {
            // The friend's name and the constraint are both lowercased and trimmed, so matching is
            // case-insensitive. Each friend's name must not be null.
            if (friend.getName().toLowerCase().trim().contains(constraint.toString().toLowerCase().trim())) {
                // Friends whose playing flag is 1 are left out even when the name matches; for
                // example, constraint " Ra" matches a friend named "Rahul" only if that friend's
                // flag is not 1.
                if(friend.getPlaying()!=1)
                {
                    mFilteredFriendList.add(friend);
                }
            }
        }
        // values is the shared field list, not a copy.
        results.values = mFilteredFriendList;
        results.count = mFilteredFriendList.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The results argument is not read; the field list is used instead, and an adapter of any
        // other type receives nothing.
        if (mAdapter instanceof FriendsAdapter) {
            FriendsAdapter friendsAdapter = (FriendsAdapter) mAdapter;
            friendsAdapter.setList(mFilteredFriendList);
            friendsAdapter.notifyDataSetChanged();

            // The adapter is refreshed first; noResultFound then shows or hides the empty label by size.
            friendsAdapter.noResultFound();
        }

        else if(mAdapter instanceof SelectFriendsAdapter)
        {
            SelectFriendsAdapter friendsAdapter = (SelectFriendsAdapter) mAdapter;
            friendsAdapter.setList(mFilteredFriendList);
            friendsAdapter.notifyDataSetChanged();

            friendsAdapter.noResultFound();
        }
        else if(mAdapter instanceof AddPlayersAdapter)
        {
            AddPlayersAdapter friendsAdapter = (AddPlayersAdapter) mAdapter;
            friendsAdapter.setList(mFilteredFriendList);
            friendsAdapter.notifyDataSetChanged();

            friendsAdapter.noResultFound();
        }

    }
}

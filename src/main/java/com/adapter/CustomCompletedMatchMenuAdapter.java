/*
 * Builds the menu rows for a match that is over. Each row shows its label, row 1 carries a dot
 * until a per-match "podscreen" SharedPreferences flag is set, and rows 0 to 2 forward their label
 * through ChoiceSelected when tapped.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivelor.R;
import com.interfaces.ChoiceSelected;
import com.utilities.Utilities;

import java.util.List;

public class CustomCompletedMatchMenuAdapter extends BaseAdapter {
    private ChoiceSelected mChoiceSelected;
    /**
     * Public, so other code can change the labels; notifyDataSetChanged then redraws the rows from
     * this list.
     */
    public List<String> mOptions;
    private LayoutInflater mInflter;
    private Context mContext;
    private String mMatchId;

    public CustomCompletedMatchMenuAdapter(Context applicationContext, ChoiceSelected choiceSelecteds, List<String> mOptions, String matchId) {
        this.mContext = applicationContext;
        this.mChoiceSelected = choiceSelecteds;
        mInflter = (LayoutInflater.from(applicationContext));
        this.mOptions = mOptions;
        this.mMatchId = matchId;
    }


    @Override
    public int getCount() {
        return mOptions.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(final int i, final View view, ViewGroup viewGroup) {

        // Inflated fresh on each call and the recycled view is ignored, so the text and dot are
        // set on a new row every time.
        View view1 = mInflter.inflate(R.layout.item_list2, null);

        final TextView txtview = view1.findViewById(R.id.txt_item);

        final View indicator = view1.findViewById(R.id.indicator);

        txtview.setText(mOptions.get(i));

        // Only row 1 can show the dot, and only while the "podscreen" flag for this match reads
        // false.
        if (!Utilities.getInstance().getValueFromSharedPreference(mMatchId + "podscreen", false, mContext)) {
            if (i == 1)
                indicator.setVisibility(View.VISIBLE);
            else
                indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.GONE);
        }

        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows from 3 up do nothing when tapped. Row 2 also redraws the list after the
                // callback, so any change to the "podscreen" flag made by then is picked up on
                // redraw.
                if (i == 0) {
                    mChoiceSelected.choiceSelected(mOptions.get(i));
                } else if (i == 1) {
                    mChoiceSelected.choiceSelected(mOptions.get(i));
                } else if (i == 2) {
                    mChoiceSelected.choiceSelected(mOptions.get(i));
                    notifyDataSetChanged();
                }

            }
        });

        return view1;
    }
}

/*
 * Shows FAQ headings in a RecyclerView and reports a tapped heading by its adapter position
 * through CallBack, leaving the caller to look the entry up in the same list.
 */
package com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivelor.R;
import com.interfaces.CallBack;
import com.model.FaqResponse.FaqData;

import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.MyViewHolder> {

    private List<FaqData> mFaqList;
    private CallBack mCallBack;

    /**
     * The holder listens on the heading text view itself, so only taps that land on that view are
     * reported.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTxtfaq;

        public MyViewHolder(View view) {
            super(view);
            mTxtfaq = view.findViewById(R.id.text_faq);
            mTxtfaq.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The receiver gets the position as is, which can be RecyclerView.NO_POSITION (−1)
            // while the list is being laid out again.
            mCallBack.itemClicked(getAdapterPosition());
        }
    }

    public FaqAdapter(List<FaqData> mFaqList, CallBack callBack) {
        // The list is stored without copying, so later changes to it show up only after a notify
        // call on this adapter.
        this.mFaqList = mFaqList;
        this.mCallBack = callBack;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_faq, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FaqData faq = mFaqList.get(position);
        holder.mTxtfaq.setText(faq.getHeading());
    }

    @Override
    public int getItemCount() {
        return mFaqList.size();
    }


}

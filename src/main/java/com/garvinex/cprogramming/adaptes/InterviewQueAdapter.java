/*
 * Shows interview questions in a RecyclerView, one row per InterviewItem with its question and
 * answer text. onCreateViewHolder inflates interview_item and wraps it in an
 * InterviewItemViewHolder, which looks up its views once. onBindViewHolder then fills those views
 * from the item at the given position. Both the item count and the bound data come from the
 * current list reference, which addAll swaps out.
 */
package com.garvinex.cprogramming.adaptes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvinex.cprogramming.R;
import com.garvinex.cprogramming.object.InterviewItem;

import java.util.List;

public class InterviewQueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final private Context context;
    private List<InterviewItem> recyclerViewItems;

    public InterviewQueAdapter(Context context,
                               List<InterviewItem> recyclerViewItems) {
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
    }

    /**
     * Replaces the backing list reference rather than appending to it, and sends no change
     * notification itself.
     */
    public void addAll(List<InterviewItem> recyclerViewItems){
        this.recyclerViewItems = recyclerViewItems;
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list; the count follows whichever list was set last, by the constructor
        // or by addAll.
        return recyclerViewItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.interview_item, parent, false);
        // There is only one row layout, so every holder this adapter makes is an
        // InterviewItemViewHolder.
        return new InterviewItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        getItemViewType(position);
        // This cast holds because onCreateViewHolder only ever creates InterviewItemViewHolder.
        InterviewItemViewHolder interviewItemViewHolder = (InterviewItemViewHolder) holder;
        // The position must be below getItemCount, which reads the same list.
        final InterviewItem interviewItem = recyclerViewItems.get(position);
        interviewItemViewHolder.questions.setText(interviewItem.getQuestion());
        interviewItemViewHolder.answer.setText(interviewItem.getAnswer());
    }

    public class InterviewItemViewHolder extends RecyclerView.ViewHolder {
        TextView questions, answer;
        LinearLayout linearLayout;

        /**
         * Views are found once per holder, so each bind only sets text instead of searching the
         * layout again.
         */
        InterviewItemViewHolder(View itemView) {
            super(itemView);
            questions = itemView.findViewById(R.id.listQue);
            answer = itemView.findViewById(R.id.listAns);
            linearLayout = itemView.findViewById(R.id.ll_view);
        }
    }
}

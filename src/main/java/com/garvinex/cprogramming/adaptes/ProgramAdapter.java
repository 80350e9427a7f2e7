/*
 * Lists programs in a RecyclerView and reports taps to an ItemClickListener. Each row reuses the
 * group_item layout with its arrow indicator hidden. onBindViewHolder writes a numbered title and
 * attaches a click handler that passes the item's file value and its position to the listener.
 */
package com.garvinex.cprogramming.adaptes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvinex.cprogramming.R;
import com.garvinex.cprogramming.litener.ItemClickListener;
import com.garvinex.cprogramming.object.ProgramsItem;

import java.util.ArrayList;
import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.MyViewHolder> {

    private List<ProgramsItem> programsItems;
    private Context mContext;
    private ItemClickListener itemClickListener;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView listTitle;
        LinearLayout linearLayout;
        ImageView ivArrow;

        MyViewHolder(View view) {
            super(view);
            listTitle = view.findViewById(R.id.listTitle);
            ivArrow = view.findViewById(R.id.indicator);
            // Hiding the arrow once per holder covers every bind, because no bind code makes it
            // visible again.
            ivArrow.setVisibility(View.GONE);
            linearLayout = view.findViewById(R.id.ll_view);
        }
    }

    /**
     * The list is kept by reference, not copied; the listener must be non-null because every row
     * click calls it.
     */
    public ProgramAdapter(Context mContext, ArrayList<ProgramsItem> programsItems, ItemClickListener itemClickListener) {
        this.programsItems = programsItems;
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.group_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ProgramsItem programsItem = programsItems.get(position);
        // Formats as id, dot, space, name, e.g. pId 5 and Pname Swap gives "5. Swap"; the
        // DefaultLocale suppression covers this default-locale %d formatting.
        holder.listTitle.setText(String.format("%d. %s", programsItem.getpId(), programsItem.getPname()));
        // A new listener is set on each bind and replaces the one from the row's previous item, so
        // a recycled row reports its current item; the position captured is the one at bind time.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemSelect(programsItem.getPfile(),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return programsItems.size();
    }
}

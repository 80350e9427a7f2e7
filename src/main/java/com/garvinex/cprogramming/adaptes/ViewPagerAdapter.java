/*
 * Builds quiz pages for a ViewPager, one page per QuizItem, each showing a question and four
 * options. instantiateItem inflates viewpager_item, fills its texts and gives each option a click
 * handler. A tap calls ChangeTextView to colour the choice and then makes all four options
 * unclickable, so each page takes a single answer. Pages are added to the container when created
 * and removed in destroyItem, and the inflated view itself is the key that isViewFromObject
 * compares. The optA to optD fields are shared across pages and reassigned by every
 * instantiateItem and ChangeTextView call.
 */
package com.garvinex.cprogramming.adaptes;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvinex.cprogramming.R;
import com.garvinex.cprogramming.object.QuizItem;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<QuizItem> list;
    private TextView optA, optB, optC, optD;
    private LinearLayout layoutOne;
    public ViewPagerAdapter(Context context, List<QuizItem> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Uses the inflater of the stored context rather than the container's.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View itemView =  layoutInflater.inflate(R.layout.viewpager_item, container, false);
        TextView txtQue = itemView.findViewById(R.id.txtQuetion);
        optA = itemView.findViewById(R.id.optA);
        optB = itemView.findViewById(R.id.optB);
        optC = itemView.findViewById(R.id.optC);
        optD = itemView.findViewById(R.id.optD);
        // Every text comes from the QuizItem at this page's position; the options and the answer
        // are plain strings that ChangeTextView later compares for equality.
        txtQue.setText(list.get(position).getQuestion());
        optA.setText(list.get(position).getA());
        optB.setText(list.get(position).getB());
        optC.setText(list.get(position).getC());
        optD.setText(list.get(position).getD());


        // Each handler captures this page's itemView and position, so the colouring lands on the
        // tapped page.
        optA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("getAnswer",""+list.get(position).getAnswer());
                ChangeTextView(itemView,position,R.id.optA,list.get(position).getA());
                // These run after ChangeTextView, which has just reassigned optA to optD from this
                // page's itemView, so the calls disable this page's four options.
                optA.setClickable(false);
                optB.setClickable(false);
                optC.setClickable(false);
                optD.setClickable(false);

            }
        });
        optB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("getAnswer",""+list.get(position).getAnswer());
                ChangeTextView(itemView,position,R.id.optB,list.get(position).getB());
                optA.setClickable(false);
                optB.setClickable(false);
                optC.setClickable(false);
                optD.setClickable(false);
            }
        });
        optC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("getAnswer",""+list.get(position).getAnswer());
                ChangeTextView(itemView,position,R.id.optC,list.get(position).getC());
                optA.setClickable(false);
                optB.setClickable(false);
                optC.setClickable(false);
                optD.setClickable(false);
            }
        });
        optD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("getAnswer",""+list.get(position).getAnswer());
                ChangeTextView(itemView,position,R.id.optD,list.get(position).getD());
                optA.setClickable(false);
                optB.setClickable(false);
                optC.setClickable(false);
                optD.setClickable(false);
            }
        });

        // A PagerAdapter must attach the page to the container itself; returning the view alone
        // does not add it.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Compares the chosen option's text with the item's answer. On a match the choice gets the
     * true background; otherwise it gets the false background and the first of A to D whose text
     * equals the answer is marked true, e.g. choosing B when the answer equals C's text colours B
     * false and C true. If no option text matches, only the false mark shows.
     */
    private void ChangeTextView(View view, int position, final int id,String optionText) {
        Log.e("getAns",""+optionText);
        TextView optY = view.findViewById(id);
        optA = view.findViewById(R.id. optA);
        optB = view.findViewById(R.id. optB);
        optC = view.findViewById(R.id. optC);
        optD = view.findViewById(R.id. optD);
        // Needs a non-null answer; matching is exact and case-sensitive.
        if (list.get(position).getAnswer().equals(optionText)) {
            optY.setBackgroundResource(R.drawable.bg_ans_true);
        }else {
            optY.setBackgroundResource(R.drawable.bg_ans_false);
            if (optA.getText().toString().equals(list.get(position).getAnswer())) {
                optA.setBackgroundResource(R.drawable.bg_ans_true);
            }else if (optB.getText().toString().equals(list.get(position).getAnswer())){
                optB.setBackgroundResource(R.drawable.bg_ans_true);
            }else if (optC.getText().toString().equals(list.get(position).getAnswer())){
                optC.setBackgroundResource(R.drawable.bg_ans_true);
            }else if (optD.getText().toString().equals(list.get(position).getAnswer())){
                optD.setBackgroundResource(R.drawable.bg_ans_true);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of viewpager_item to be a RelativeLayout; the view removed is
        // the one instantiateItem returned for this position.
        container.removeView((RelativeLayout) object);
    }
}

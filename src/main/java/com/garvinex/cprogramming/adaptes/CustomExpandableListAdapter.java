/*
 * Feeds an ExpandableListView with a two-level list: each StoriesCategory is a group and the
 * StoriesType entries in its stories list are its children. getGroupCount and getChildrenCount
 * size the list. getGroupView and getChildView inflate or reuse rows and fill their text, and
 * getChildView casts the objects getChild returns. Group and child ids are simply their positions,
 * and two int fields record the last positions passed to the id methods.
 */
package com.garvinex.cprogramming.adaptes;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvinex.cprogramming.R;
import com.garvinex.cprogramming.object.StoriesCategory;
import com.garvinex.cprogramming.object.StoriesType;

import java.util.ArrayList;
import java.util.List;

public class CustomExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * The empty list is replaced by the constructor argument, so the adapter reads the caller's
     * list in place rather than a copy.
     */
    private List<StoriesCategory> storiesCategories =  new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Both start at -1, meaning no position yet; getGroupId and getChildId overwrite them with the
     * positions they are asked about.
     */
    private int ParentClickStatus=-1,ChildClickStatus=-1;

    public CustomExpandableListAdapter(Context context, List<StoriesCategory> storiesCategories) {
        this.context = context;
        this.storiesCategories = storiesCategories;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        StoriesCategory storiesCategory = storiesCategories.get(groupPosition);
        // Reuses a recycled row when one is passed in; only a null view is inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.group_item, viewGroup, false);
        }
        ImageView ivArrow = view.findViewById(R.id.indicator);
        // The indicator turns 180 degrees for an expanded group and back to 0 otherwise; the reset
        // matters because a recycled row may still carry the rotation of the group it showed
        // before.
        if (isExpanded) {
            ivArrow.setRotation(180);
        }else {
            ivArrow.setRotation(0);
        }
        TextView listTitle = view.findViewById(R.id.listTitle);
        // The title is the id, a dot, two spaces, then the name, e.g. id 3 and name Loops gives
        // "3.  Loops".
        listTitle.setText(storiesCategory.getId()+".  "+storiesCategory.getTutorial_name());
        return view;
    }

    @Override
    public int getGroupCount() {
        return storiesCategories.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        Log.i("Parent",groupPosition+"=  getGroup ");
        return storiesCategories.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        Log.i("Parent",groupPosition+"=  getGroupId "+ParentClickStatus);
        if (groupPosition==2){
            if(ParentClickStatus==groupPosition){
            }
        }
        // Stores the requested position, except that position 0 is stored as -1, e.g. calls for 2
        // then 0 leave 2 and then -1.
        ParentClickStatus=groupPosition;
        if (ParentClickStatus==0){
            ParentClickStatus=-1;
        }
        return groupPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        final StoriesType storiesType = (StoriesType) getChild(groupPosition,childPosition);
        if (view == null) {
            view = inflater.inflate(R.layout.child_item, viewGroup, false);
        }
        TextView childTitle = view.findViewById(R.id.expandedListItem);
        childTitle.setText(storiesType.getName());
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A category whose stories list is null counts as having no children instead of throwing.
        return storiesCategories.get(groupPosition).getStories() == null ? 0: storiesCategories.get(groupPosition).getStories().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Needs childPosition below getChildrenCount(groupPosition). That count is zero when stories
        // are null, so no child is requested then.
        return storiesCategories.get(groupPosition).getStories().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Records the last child position asked for; the id returned is the position itself.
        if (ChildClickStatus!=childPosition){
            ChildClickStatus=childPosition;
        }
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }
}

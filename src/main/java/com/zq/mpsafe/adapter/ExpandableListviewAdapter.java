/*
 * Feeds an ExpandableListView from two parallel arrays: groups holds the header texts, and
 * childs[i] holds the rows shown under groups[i]. Counts, items and ids are read straight from
 * those arrays. The two view methods inflate a layout only when no recycled view is offered and
 * cache its widgets in a holder stored in the view tag. Every call then rebinds the text and, for
 * headers, an arrow icon that follows the expanded state.
 */
package com.zq.mpsafe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zq.mpsafe.R;

public class ExpandableListviewAdapter extends BaseExpandableListAdapter {
    private final String[] groups;
    /**
     * Row texts per group, indexed by group position. It must have a row for every index of
     * groups, or getChildrenCount throws ArrayIndexOutOfBoundsException for the missing group; a
     * null row throws NullPointerException.
     */
    private final String[][] childs;

    /**
     * Used only to load the arrow drawables; layouts are inflated with the parent's context
     * instead.
     */
    private final Context context;

    /**
     * The arrays are stored as given, not copied, so later changes the caller makes to them are
     * seen by the adapter.
     */
    public ExpandableListviewAdapter(Context context, String[] groups, String[][] childs) {
        this.context = context;
        this.groups = groups;
        this.childs = childs;
    }

    @Override
    public int getGroupCount() {
        return groups.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childs[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childs[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position itself is the id, so ids only stay tied to the same text while the arrays
        // are not reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, for example child 0 of every group has id 0.
        // BaseExpandableListAdapter combines them with the group id, so being unique within one
        // group is enough.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A recycled view already carries its holder in its tag, so inflation and findViewById run
        // only for new views.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_law_parent, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.parent_textview_id = convertView.findViewById(R.id.parent_textview_id);
            groupViewHolder.parent_image = convertView.findViewById(R.id.parent_image);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Both the text and the arrow are set on every call because a recycled view still shows
        // the previous group's values. Expanded groups get the down arrow and collapsed ones the
        // forward arrow.
        groupViewHolder.parent_textview_id.setText(groups[groupPosition]);
        if (isExpanded) {
            groupViewHolder.parent_image.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.bankruptcy_down));
        } else {
            groupViewHolder.parent_image.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.bankruptcy_foward));
        }
        return convertView;
    }

    static class GroupViewHolder {

        TextView parent_textview_id;
        ImageView parent_image;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events.
        return true;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Same holder reuse as in getGroupView, with the child layout's single text view; its text
        // is reset on every call for the same reason.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_law_chidren, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.chidren_item = convertView.findViewById(R.id.chidren_item);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        childViewHolder.chidren_item.setText(childs[groupPosition][childPosition]);
        return convertView;
    }

    static class ChildViewHolder {
        TextView chidren_item;
    }
}

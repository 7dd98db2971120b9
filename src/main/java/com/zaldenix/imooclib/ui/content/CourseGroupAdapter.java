/*
 * Shows a pack's lesson groups as rows, each with the group's name above a nested list of its
 * lessons. setData swaps in the groups, the description and the ownership flag and redraws; every
 * bind hands the group's lessons to the row's own CourseAdapter together with the flag, the owner
 * id, the pack id and the group id. Each row's CourseAdapter shares the download manager, the
 * database manager and the permission requester given to this adapter.
 */
package com.zaldenix.imooclib.ui.content;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldenix.dlex.bizs.DLManager;
import com.zaldenix.imooclib.R;
import com.zaldenix.imooclib.data.local.IMoocDBManager;
import com.zaldenix.imooclib.data.model.CoursePackInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per lesson group: the group's name over its lessons, each group listed by its own
 * CourseAdapter.
 */
class CourseGroupAdapter extends RecyclerView.Adapter<CourseGroupAdapter.GroupHolder> {
    private final DLManager mDLManager;
    private final IMoocDBManager mDBManager;
    /**
     * Copied into each row's CourseAdapter when the row is created, so set it before the list lays
     * out its first rows; rows made earlier keep the old value.
     */
    private PermissionRequester mPermissionRequester;
    /**
     * Empty until setData, so the list shows nothing before then.
     */
    private List<CoursePackInfo.CourseGroup> mData = new ArrayList<>();
    private CoursePackInfo.Description mDescription;
    private boolean mPurchased;

    CourseGroupAdapter(DLManager dlManager, IMoocDBManager dbManager) {
        mDLManager = dlManager;
        mDBManager = dbManager;
    }

    void setPermissionRequester(PermissionRequester permissionRequester) {
        mPermissionRequester = permissionRequester;
    }

    /**
     * The description gives the pack id and its owner, which locate the lessons' files.
     */
    void setData(List<CoursePackInfo.CourseGroup> groups, CoursePackInfo.Description description,
                 boolean purchased) {
        mData = groups;
        mDescription = description;
        mPurchased = purchased;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.imooc_item_course_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        CoursePackInfo.CourseGroup group = mData.get(position);
        holder.name.setText(group.name);
        // ownerId is text and is parsed on every bind: setData must have supplied a description
        // whose ownerId is an integer, or this throws NumberFormatException; a null description
        // throws here too.
        holder.adapter.setData(group.courses, mPurchased, Integer.parseInt(mDescription.ownerId),
                mDescription.id, group.id);
    }

    class GroupHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final CourseAdapter adapter;

        GroupHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_group_name);
            RecyclerView courses = itemView.findViewById(R.id.recycler_course);
            courses.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // The inner list does not scroll on its own; the outer list carries it along with its
            // group.
            courses.setNestedScrollingEnabled(false);
            adapter = new CourseAdapter(mDLManager, mDBManager);
            adapter.setPermissionRequester(mPermissionRequester);
            courses.setAdapter(adapter);
        }
    }
}

/*
 * Shows a pack's description, its intended learners, and its teacher's name, text and picture. The
 * page takes the pack id from its arguments, builds its views, and only then registers on
 * InfoBusHolder.INFO_BUS; the sticky DescriptionStuffLoadedEvent is delivered on registration and
 * fills the views on the main thread.
 */
package com.zaldenix.imooclib.ui.content;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaldenix.imooclib.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The introduction page of a pack: what it teaches, who it is for, and its teacher. The data
 * arrives as a sticky event on the shared info bus.
 */
public class DescriptionFragment extends Fragment {
    private static final String PACK_ID_KEY = "pack_id";

    private int mPackId;
    private TextView mDescTv;
    private TextView mSuitTv;
    private TextView mTeacherNameTv;
    private TextView mTeacherDescTv;
    private ImageView mTeacherIv;

    /**
     * Pair with newInstance; onCreate reads the pack id from these arguments.
     */
    public static Bundle buildArguments(int packId) {
        Bundle bundle = new Bundle();
        bundle.putInt(PACK_ID_KEY, packId);
        return bundle;
    }

    public static DescriptionFragment newInstance(Bundle arguments) {
        DescriptionFragment fragment = new DescriptionFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must come from buildArguments; without them getArguments is null and this
        // throws.
        mPackId = getArguments().getInt(PACK_ID_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.imooc_fragment_description, container, false);
        mDescTv = view.findViewById(R.id.tv_courseContent_desc_content);
        mSuitTv = view.findViewById(R.id.tv_courseStudent_desc);
        mTeacherNameTv = view.findViewById(R.id.tv_courseTeacher_name);
        mTeacherDescTv = view.findViewById(R.id.tv_courseTeacher_desc);
        mTeacherIv = view.findViewById(R.id.teaher_image2);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered after the views exist because a sticky event is delivered at once on
        // registration and onEvent writes into them.
        InfoBusHolder.INFO_BUS.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered with the view so no event reaches views that are gone; a rebuilt view
        // registers again and receives the sticky event anew.
        InfoBusHolder.INFO_BUS.unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DescriptionStuffLoadedEvent event) {
        // The bus is shared, so an event for another pack is ignored.
        if (mPackId == event.packId) {
            mDescTv.setText(event.description.desc);
            mSuitTv.setText(event.description.suit);
            mTeacherNameTv.setText(event.teacher.name);
            mTeacherDescTv.setText(event.teacher.desc);
            // A missing or failed picture falls back to the default avatar.
            Glide.with(this).load(event.teacher.img).error(R.drawable.imooc_default_avatar).into(mTeacherIv);
        }
    }
}

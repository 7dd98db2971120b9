/*
 * A dialog fragment whose layout hosts an ArtListFragment. The list is created for the category
 * type held by the PersonalManager singleton and added as a child into fl_art_list.
 */
package personal.iyuba.personalhomelibrary.widget.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.presonalhomelibrary.R;
import personal.zaldenix.personalhomelibrary.ui.my.art.ArtListFragment;

/**
 * Lists the articles of the app's category; picking one posts an ArtSendEvent to the chat.
 */
public class ArtListDialog extends DialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_art_list_personal, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only on first creation: after recreation the child fragment manager restores the list
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_art_list, ArtListFragment.newInstance(PersonalManager.getInstance().categoryType))
                    .commit();
        }
    }
}

/*
 * Rename screen for one set-top box. The box's UDN and current name arrive as the "STBUdn" and
 * "STBName" arguments, and the name prefills the text field. Helper listeners on the field and
 * buttons call back into saveName. saveName stores the trimmed name in the "stbcachefile"
 * preferences under the UDN, asks the target fragment to refresh if it implements
 * OnStbNameChangeListener, and pops the back stack. STBMgrFragment reads the same file and key
 * when it draws its rows.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

/**
 * Renames a set-top box on this phone: the name is kept under the box's UDN in "stbcachefile",
 * and the box list is told to redraw.
 */
public class STBChangeNameFragment extends SupportFragment {

    /**
     * Implemented by the screen set as this fragment's target, so it can redraw once a name is
     * saved.
     */
    public interface OnStbNameChangeListener {
        void refreshList();
    }

    EditText nameEdit;
    ImageView clearImage;
    /**
     * Null when there are no arguments or no "STBUdn"; saveName then does nothing.
     */
    private String stbUdn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.stb_change_name_fragment, container, false);
        ((TextView) rootView.findViewById(R.id.title_txt)).setText(R.string.stb_rename_title);
        nameEdit = (EditText) rootView.findViewById(R.id.stb_name_edit);
        clearImage = (ImageView) rootView.findViewById(R.id.stb_name_clear);
        Bundle args = getArguments();
        if (args != null) {
            stbUdn = args.getString("STBUdn");
            nameEdit.setText(args.getCharSequence("STBName"));
        }
        // The clear icon starts visible only when the field was prefilled with text.
        clearImage.setVisibility(nameEdit.length() > 0 ? View.VISIBLE : View.GONE);
        nameEdit.addTextChangedListener(new StbNameTextWatcher(this));
        nameEdit.setOnEditorActionListener(new StbNameEditorActionListener(this));
        clearImage.setOnClickListener(new StbNameClearClickListener(this));
        rootView.findViewById(R.id.btn_back).setOnClickListener(new StbNameBackClickListener(this));
        rootView.findViewById(R.id.btn_submit).setOnClickListener(new StbNameCancelClickListener(this));
        return rootView;
    }

    /** An empty name or a missing UDN saves nothing. */
    final void saveName() {
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(stbUdn)) {
            return;
        }
        // commit() writes to disk synchronously before the list is told to refresh.
        getActivity().getSharedPreferences("stbcachefile", Context.MODE_PRIVATE).edit().putString(stbUdn, name).commit();
        Fragment target = getTargetFragment();
        // instanceof is also false for a null target, so without a target the refresh is skipped
        // and the screen still closes.
        if (target instanceof OnStbNameChangeListener) {
            ((OnStbNameChangeListener) target).refreshList();
        }
        // Pops only after a save; an empty name or a missing UDN leaves the screen open.
        getFragmentManager().popBackStack();
    }
}

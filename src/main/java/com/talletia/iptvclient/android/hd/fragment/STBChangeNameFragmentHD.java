/*
 * Edits a set-top box name taken from the arguments "STBName" and "STBUdn" and stores it in shared
 * preferences on save. onCreateView fills the field and wires the input, editor, clear, back and
 * save listeners; saveName writes the name, asks the target fragment to refresh if it implements
 * OnStbNameChangeListener, and leaves the page.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

/**
 * Renames a set-top box. The name is kept under the box's UDN in "stbcachefile", where the
 * manager and the remote control read it, and the manager is told to redraw its list.
 */
public class STBChangeNameFragmentHD extends SupportFragment {

    public interface OnStbNameChangeListener {
        void refreshList();
    }

    EditText nameEdit;
    ImageView clearImage;
    private String stbUdn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.stb_change_name_fragment_hd, container, false);
        nameEdit = (EditText) rootView.findViewById(R.id.stb_name_edit);
        clearImage = (ImageView) rootView.findViewById(R.id.stb_name_clear);
        Bundle args = getArguments();
        if (args != null) {
            stbUdn = args.getString("STBUdn");
            nameEdit.setText(args.getCharSequence("STBName"));
        }
        // The clear icon starts visible only when the prefilled name is not empty.
        clearImage.setVisibility(nameEdit.length() > 0 ? View.VISIBLE : View.GONE);
        nameEdit.addTextChangedListener(new STBChangeNameInputWatcher(this));
        nameEdit.setOnEditorActionListener(new STBChangeNameEditorActionListener(this));
        clearImage.setOnClickListener(new STBChangeNameClearClickListener(this));
        ((Button) rootView.findViewById(R.id.btn_back)).setOnClickListener(new STBChangeNameBackClickListener(this));
        ((Button) rootView.findViewById(R.id.btn_submit)).setOnClickListener(new STBChangeNameSaveClickListener(this));
        return rootView;
    }

    /**
     * An empty name or a missing UDN saves nothing.
     */
    final void saveName() {
        // Trimmed first, so a name of only spaces counts as empty.
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(stbUdn)) {
            return;
        }
        // Keyed by UDN, so saving again for the same box overwrites its name; commit writes before
        // the list is refreshed.
        getActivity().getSharedPreferences("stbcachefile", Context.MODE_PRIVATE)
                .edit().putString(stbUdn, name).commit();
        // The opener must set this fragment's target for the list to redraw; otherwise the name is
        // saved but the list is not refreshed.
        Fragment target = getTargetFragment();
        if (target instanceof OnStbNameChangeListener) {
            ((OnStbNameChangeListener) target).refreshList();
        }
        // Leaves through the fragment manager's back stack.
        getFragmentManager().popBackStack();
    }
}

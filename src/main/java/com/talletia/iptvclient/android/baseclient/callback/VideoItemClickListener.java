package com.talletia.iptvclient.android.baseclient.callback;

import android.view.View;
import android.widget.AdapterView;

/**
 * A definition picked in the popup: it becomes the selected one, the listener is told and the
 * popup closes.
 */
class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final VideoSelectPopup popup;

    VideoItemClickListener(VideoSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.selectedIndex = position;
        popup.selectedValue = popup.items.get(position);
        if (popup.listener != null) {
            popup.listener.onItemSelected(popup.selectedValue);
        }
        popup.dismiss();
    }
}

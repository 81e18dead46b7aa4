/*
 * Abstract contract for download list pages: subclasses supply the item list and its selected
 * subset, per-position selection and removal, select-all and its reverse, edit, delete and checked
 * modes, and deletion of the selection.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.download.model.DownloadItem;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

import java.util.ArrayList;

public abstract class DownloadBaseFragment extends SupportFragment
{
  public abstract ArrayList<DownloadItem> getDownloadItems();

  public abstract ArrayList<DownloadItem> getSelectedItems();

  public abstract boolean isAllSelected();

  public abstract void removeItem(int position);

  public abstract void selectItem(int position);

  public abstract void selectAll();

  public abstract void cancelSelectAll();

  public abstract void setSelectAll(boolean selectAll);

  public abstract void setEditMode(boolean editMode);

  public abstract void setDeleteMode(boolean deleteMode);

  public abstract void setAllChecked(boolean checked);

  public abstract void deleteSelected();
}

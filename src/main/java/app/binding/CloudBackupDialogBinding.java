/*
 * Wraps one of three view hierarchies behind the same six fields, and the type field records which
 * constructor filled them. inflate builds a LinearLayout hierarchy from dialog_cloud_backup and
 * returns type 0. bind wraps an existing ConstraintLayout hierarchy and returns type 2, while type
 * 1 comes only from calling its constructor directly. Both factories check each child lookup for
 * null in a fixed order and throw a NullPointerException naming the first absent id. getRoot casts
 * the stored root back to the class that matches the type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.widgets.ItemSetting;
import com.moloco.sdk.internal.publisher.m0_2;

import androidx.viewbinding.ViewBinding;

public final class CloudBackupDialogBinding implements ViewBinding {
  // Selects which layout this binding holds and so the root type returned by getRoot().
  public final int type;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View backupGoogleDriveItem;

  @NonNull
  public final View logoutItem;

  @NonNull
  public final View restoreGoogleDriveItem;

  @NonNull
  public final View signInInfoLayout;

  @NonNull
  public final TextView backupTimeText;

  public CloudBackupDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSetting backupGoogleDriveItem, @NonNull ItemSetting logoutItem,
      @NonNull ItemSetting restoreGoogleDriveItem, @NonNull LinearLayout signInInfoLayout,
      @NonNull TextView backupTimeText) {
    this.type = 0;
    this.rootView = rootView;
    this.backupGoogleDriveItem = backupGoogleDriveItem;
    this.logoutItem = logoutItem;
    this.restoreGoogleDriveItem = restoreGoogleDriveItem;
    this.signInInfoLayout = signInInfoLayout;
    this.backupTimeText = backupTimeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each cast matches what the constructors accept: the type 0 constructor takes a LinearLayout
    // root, and the type 1 and type 2 constructors take a ConstraintLayout, so no case can throw
    // ClassCastException. Case 1 and default give the same result.
    switch (type) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @NonNull
  public static CloudBackupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root comes back detached and without
    // layout params from the layout's root element, so the caller must attach it.
    View root = inflater.inflate(R.layout.dialog_cloud_backup, null, false);
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it still holds the id
    // that failed. For example, if the first four lookups succeed but tv_backup_time is absent,
    // the exception names tv_backup_time.
    missingId: {
      id = R.id.is_backup_google_drive;
      ItemSetting backupGoogleDriveItem = (ItemSetting) m0_2.v(R.id.is_backup_google_drive,
          root);
      if (backupGoogleDriveItem == null) {
        break missingId;
      }

      id = R.id.is_logout;
      ItemSetting logoutItem = (ItemSetting) m0_2.v(R.id.is_logout, root);
      if (logoutItem == null) {
        break missingId;
      }

      id = R.id.is_restore_google_drive;
      ItemSetting restoreGoogleDriveItem = (ItemSetting) m0_2.v(R.id.is_restore_google_drive,
          root);
      if (restoreGoogleDriveItem == null) {
        break missingId;
      }

      id = R.id.ll_info_sign_in;
      LinearLayout signInInfoLayout = (LinearLayout) m0_2.v(R.id.ll_info_sign_in, root);
      if (signInInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_backup_time;
      TextView backupTimeText = (TextView) m0_2.v(R.id.tv_backup_time, root);
      if (backupTimeText == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null; casting the root to LinearLayout is what
      // makes this a type 0 binding.
      return new CloudBackupDialogBinding((LinearLayout) root, backupGoogleDriveItem,
          logoutItem, restoreGoogleDriveItem, signInInfoLayout, backupTimeText);
    }
    // The label and this local can both be called missingId because Java keeps labels and
    // variables in separate namespaces. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CloudBackupDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout headerLayout = (ConstraintLayout) m0_2.v(R.id.cl_header, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = (ImageView) m0_2.v(R.id.iv_close, rootView);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rv_event;
      RecyclerView eventList = (RecyclerView) m0_2.v(R.id.rv_event, rootView);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = (TextView) m0_2.v(R.id.tv_date, rootView);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.v_line;
      View lineView = m0_2.v(R.id.v_line, rootView);
      if (lineView == null) {
        break missingId;
      }

      // Fields are filled by position, not by name: the header layout goes to signInInfoLayout,
      // the close icon to backupGoogleDriveItem, the list to logoutItem, the date text to
      // backupTimeText and the line view to restoreGoogleDriveItem. Code that reads a type 2
      // binding must use this mapping.
      return new CloudBackupDialogBinding((ConstraintLayout) rootView, headerLayout, closeIcon,
          eventList, dateText, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Type 2 constructor; its argument order differs from the field order, so callers must follow
   * this parameter list, not the field list.
   */
  public CloudBackupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout signInInfoLayout, @NonNull ImageView backupGoogleDriveItem,
      @NonNull RecyclerView logoutItem, @NonNull TextView backupTimeText,
      @NonNull View restoreGoogleDriveItem) {
    this.type = 2;
    this.rootView = rootView;
    this.signInInfoLayout = signInInfoLayout;
    this.backupGoogleDriveItem = backupGoogleDriveItem;
    this.logoutItem = logoutItem;
    this.backupTimeText = backupTimeText;
    this.restoreGoogleDriveItem = restoreGoogleDriveItem;
  }

  /**
   * Type 1 constructor: signInInfoLayout is an ImageView here, and logoutItem and
   * restoreGoogleDriveItem are plain views.
   */
  public CloudBackupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView signInInfoLayout, @NonNull ImageView backupGoogleDriveItem,
      @NonNull TextView backupTimeText, @NonNull View logoutItem,
      @NonNull View restoreGoogleDriveItem) {
    this.type = 1;
    this.rootView = rootView;
    this.signInInfoLayout = signInInfoLayout;
    this.backupGoogleDriveItem = backupGoogleDriveItem;
    this.backupTimeText = backupTimeText;
    this.logoutItem = logoutItem;
    this.restoreGoogleDriveItem = restoreGoogleDriveItem;
  }
}

/*
 * Dispatches the restore screen's commands by the actionId given at construction: navigating back,
 * sharing a freshly written backup file, asking the system to create a new JSON document, opening
 * a file-export dialog, and starting the fragment's permission launcher. The share path builds its
 * content Uri without calling FileProvider.getUriForFile. It obtains FileProvider's path strategy
 * through ComposeNodeCalls, matches the file against the strategy's configured roots, and
 * assembles the Uri from the matching root's name and the file's relative path. The file must lie
 * under one of those roots.
 */
package app.backup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.setting.backup.BackupRestoreFragment;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KProperty;

import app.calendar.dialog.FileExportDialog;

import androidx.activity.result.ActivityResultLauncher;

import navigation.FragmentNavigator;
import kotlin.jvm.functions.Function0;

import app.ui.internal.ComposeNodeCalls;

import kotlin.Unit;

public final class BackupRestoreAction implements Function0 {
    public final int actionId;
    public final BackupRestoreFragment fragment;

    public BackupRestoreAction(BackupRestoreFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BackupRestoreFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0:
                fragment.getClass();
                FragmentNavigator.navigateBack(fragment);
                return unit;
            case 1:
                BackupManager backupManager = fragment.getViewModel();
                Intent shareIntent = new Intent("android.intent.action.SEND");
                Context appContext = backupManager.getContext();
                // The author_name string resource is the authority passed to getPathStrategy.
                String authority = appContext.getString(R.string.author_name);
                // The current backup data is written to a file before sharing, so each share sends
                // the data as it is at that moment.
                File backupFile = backupManager.writeBackupFile(backupManager.getBackupData());
                // FileProvider's own path strategy (private getPathStrategy, SimplePathStrategy's mRoots/mAuthority/belongsToRoot).
                Object sharedPrefs = ComposeNodeCalls.invoke(new FileProvider(), "getPathStrategy", new Class<?>[]{Context.class, String.class, int.class}, appContext, authority, 0);
                try {
                    String canonicalPath = backupFile.getCanonicalPath();
                    Map.Entry entry = null;
                    // Keeps the matching root with the longest path, so a nested root wins over
                    // its parent; with roots /d/files and /d/files/backups, the file
                    // /d/files/backups/b.json selects /d/files/backups.
                    for (Map.Entry entry2 : (Set<Map.Entry>) ((Map) ComposeNodeCalls.getField(sharedPrefs, "mRoots")).entrySet()) {
                        String key = ((File) entry2.getValue()).getPath();
                        if ((Boolean) ComposeNodeCalls.invoke(sharedPrefs, "belongsToRoot", new Class<?>[]{String.class, String.class}, canonicalPath, key) && (entry == null || key.length() > ((File) entry.getValue()).getPath().length())) {
                            entry = entry2;
                        }
                    }
                    // No root contained the canonical path, so no content Uri can be formed for
                    // this file.
                    if (entry == null) {
                        throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
                    }
                    String path = ((File) entry.getValue()).getPath();
                    // Cuts off the root path and the separator after it; a root that already ends
                    // in '/' needs no extra character. With root /d/files/backups and file
                    // /d/files/backups/b.json this gives b.json.
                    String subPathStr = path.endsWith("/") ? canonicalPath.substring(path.length()) : canonicalPath.substring(path.length() + 1);
                    // The root's name is encoded as a whole, while the sub-path keeps its '/'
                    // separators; a root named backups gives the path backups/b.json.
                    String encodedPath = Uri.encode((String) entry.getKey()) + '/' + Uri.encode(subPathStr, "/");
                    // The authority comes from the strategy's mAuthority field rather than from
                    // the resource string read above.
                    Uri uriForFile = new Uri.Builder().scheme("content").authority((String) ComposeNodeCalls.getField(sharedPrefs, "mAuthority")).encodedPath(encodedPath).build();

                    shareIntent.setType("application/json");
                    String extraName = "android.intent.extra.STREAM";
                    // The content Uri travels as the stream extra of the SEND intent, and the
                    // chooser lets the user pick the receiving app.
                    shareIntent.putExtra(extraName, uriForFile);
                    String sl = "";
                    fragment.startActivity(Intent.createChooser(shareIntent, sl));
                    return unit;
                } catch (IOException unused) {
                    throw new IllegalArgumentException("Failed to resolve canonical path for " + backupFile);
                }
            case 2:
                ActivityResultLauncher<Intent> launcher = fragment.openDocumentLauncher;
                fragment.getViewModel();
                // Asks the system document picker to create a JSON file titled by
                // generateBackupFileName; the chosen location is delivered to whatever callback
                // openDocumentLauncher was registered with.
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/json");
                intent.putExtra("android.intent.extra.TITLE", BackupManager.generateBackupFileName());
                launcher.launch(intent);
                return unit;
            case 3:
                FileExportDialog fileExportDialog = new FileExportDialog();
                fileExportDialog.show(fragment.getChildFragmentManager(), "");
                // The selection callback is a BackupRestoreActionHandler with id 1 on the same
                // fragment, attached after show is called.
                fileExportDialog.setOnFileSelected((kotlin.jvm.functions.Function1) new BackupRestoreActionHandler(fragment, 1));
                return unit;
            default:
                fragment.permissionLauncher.launch("*/*");
                return unit;
        }
    }
}

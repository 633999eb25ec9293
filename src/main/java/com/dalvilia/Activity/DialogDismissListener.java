/*
 * Hides the dialog held in a one-element array, which lets this listener be built before the
 * dialog it closes exists, as DownloadedMangaChapterActivity does.
 */
package com.dalvilia.Activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
  private final AlertDialog[] dialogRef;

  public DialogDismissListener(AlertDialog[] dialogRef) {
    this.dialogRef = dialogRef;
  }

  @Override
  public final void onClick(View view) {
    AlertDialog dialog = this.dialogRef[0];
    dialog.hide();
  }
}

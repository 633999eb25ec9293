package com.dalvilia.Activity;

import android.view.View;

import androidx.appcompat.app.b_2;

/**
 * Hides whatever dialog is in slot 0. The slot must be filled before the first click.
 */
public final class DialogDismissListener implements View.OnClickListener {
  private final b_2[] dialogRef;

  public DialogDismissListener(b_2[] dialogRef) {
    this.dialogRef = dialogRef;
  }

  @Override
  public final void onClick(View it) {
    b_2 dialog = this.dialogRef[0];
    dialog.hide();
  }
}

/*
 * Binds the title bar and the PDF view into ShowPdfActivity's fields. No listeners are set, so
 * unbind() only nulls the two fields, and it throws if called again.
 */
package com.videogo.add.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.add.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.videogo.widget.TitleBar;

public class ShowPdfActivity_ViewBinding implements Unbinder {
  private ShowPdfActivity target;

  @UiThread
  public ShowPdfActivity_ViewBinding(ShowPdfActivity target) {
    // Searches from the decor view, so setContentView must come first; a missing title_bar or
    // pdfView id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPdfActivity_ViewBinding(final ShowPdfActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mPdfView = null;
  }
}

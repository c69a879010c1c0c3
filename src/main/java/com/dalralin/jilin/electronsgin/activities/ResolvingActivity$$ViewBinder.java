/*
 * Binds ResolvingActivity's views through ButterKnife: bind looks up seven views by id in source,
 * casts each into a target field, and gives three bottom bars click listeners that forward to
 * target.onViewClicked. unbind clears the same seven fields. findRequiredView makes a missing id
 * fail the binding instead of leaving a field null.
 */
package com.dalralin.jilin.electronsgin.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.agile.view.PDFView;
import com.dalralin.jilin.electronsgin.R;

public class ResolvingActivity$$ViewBinder<T extends ResolvingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_title_message, "field 'mTvTitleMessage'");
    target.mTvTitleMessage = finder.castView(view, R.id.tv_title_message, "field 'mTvTitleMessage'");
    view = finder.findRequiredView(source, R.id.pdfView, "field 'mPdfView'");
    target.mPdfView = finder.castView(view, R.id.pdfView, "field 'mPdfView'");
    // The view with id ll_bottom_write goes into the field named mLlBottomClear; the quoted string
    // only describes the binding in error messages.
    view = finder.findRequiredView(source, R.id.ll_bottom_write, "field 'mLlBottomClear' and method 'onViewClicked'");
    target.mLlBottomClear = finder.castView(view, R.id.ll_bottom_write, "field 'mLlBottomClear'");
    // DebouncingOnClickListener ignores rapid repeat clicks, and all three bars share
    // onViewClicked, which tells them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_seal, "field 'mLlBottomSeal' and method 'onViewClicked'");
    target.mLlBottomSeal = finder.castView(view, R.id.ll_bottom_seal, "field 'mLlBottomSeal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_save, "field 'mLlBottomSave' and method 'onViewClicked'");
    target.mLlBottomSave = finder.castView(view, R.id.ll_bottom_save, "field 'mLlBottomSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_resolving_bottom, "field 'mLlResolvingBottom'");
    target.mLlResolvingBottom = finder.castView(view, R.id.ll_resolving_bottom, "field 'mLlResolvingBottom'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTvTitleMessage = null;
    target.mPdfView = null;
    target.mLlBottomClear = null;
    target.mLlBottomSeal = null;
    target.mLlBottomSave = null;
    target.mLlResolvingBottom = null;
  }
}

/*
 * ButterKnife binder used by ButterKnife.bind(this, dialog) in PhotoView: bind looks up each
 * needed view inside the source, stores the typed views in PhotoView's fields and sends clicks on
 * the cards, the add button and the close text to the target's single onClick, which tells them
 * apart by view id. unbind, reached through ButterKnife.unbind from onDestroyView, nulls the
 * fields bind filled so the fragment stops holding the old views.
 */
package com.dalralin.jilin.electronsgin.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalralin.jilin.electronsgin.R;

/**
 * Assigns PhotoView's fields directly, so those fields must stay non-private and this class must
 * stay in the same package.
 */
public class PhotoView$$ViewBinder<T extends PhotoView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup that also needs a click listener, since the listener is attached
    // after the field is stored.
    View view;
    // findRequiredView throws if the id is absent from the source, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.card_photo_front, "field 'mCardPhotoFront' and method 'onClick'");
    // castView casts to the field's declared type, here CardView, and fails with the same kind of
    // description if the view is of another class.
    target.mCardPhotoFront = finder.castView(view, R.id.card_photo_front, "field 'mCardPhotoFront'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main thread has run again, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.card_photo_back, "field 'mCardPhotoBack' and method 'onClick'");
    target.mCardPhotoBack = finder.castView(view, R.id.card_photo_back, "field 'mCardPhotoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The add button and the close text route to the same onClick as the cards; the target's
    // switch decides what each of them does.
    view = finder.findRequiredView(source, R.id.bt_photo_add, "field 'mBtPhotoAdd' and method 'onClick'");
    target.mBtPhotoAdd = finder.castView(view, R.id.bt_photo_add, "field 'mBtPhotoAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_photo_close, "field 'mTvPhotoClose' and method 'onClick'");
    target.mTvPhotoClose = finder.castView(view, R.id.tv_photo_close, "field 'mTvPhotoClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are looked up and cast in one expression because nothing else
    // needs the raw view.
    target.mImgFront = finder.castView((View) finder.findRequiredView(source, R.id.img_front, "field 'mImgFront'"), R.id.img_front, "field 'mImgFront'");
    target.mImgBack = finder.castView((View) finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'"), R.id.img_back, "field 'mImgBack'");
    target.mRvPhotoTitle = finder.castView((View) finder.findRequiredView(source, R.id.rv_photo_title, "field 'mRvPhotoTitle'"), R.id.rv_photo_title, "field 'mRvPhotoTitle'");
    target.mImgOne = finder.castView((View) finder.findRequiredView(source, R.id.img_one, "field 'mImgOne'"), R.id.img_one, "field 'mImgOne'");
    // The target's onClick maps this card to the camera slot with faceType "three", two past its
    // own number.
    view = finder.findRequiredView(source, R.id.card_photo_one, "field 'mCardPhotoOne' and method 'onClick'");
    target.mCardPhotoOne = finder.castView(view, R.id.card_photo_one, "field 'mCardPhotoOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImgTwo = finder.castView((View) finder.findRequiredView(source, R.id.img_two, "field 'mImgTwo'"), R.id.img_two, "field 'mImgTwo'");
    view = finder.findRequiredView(source, R.id.card_photo_two, "field 'mCardPhotoTwo' and method 'onClick'");
    target.mCardPhotoTwo = finder.castView(view, R.id.card_photo_two, "field 'mCardPhotoTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImgThree = finder.castView((View) finder.findRequiredView(source, R.id.img_three, "field 'mImgThree'"), R.id.img_three, "field 'mImgThree'");
    view = finder.findRequiredView(source, R.id.card_photo_three, "field 'mCardPhotoThree' and method 'onClick'");
    target.mCardPhotoThree = finder.castView(view, R.id.card_photo_three, "field 'mCardPhotoThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImgFour = finder.castView((View) finder.findRequiredView(source, R.id.img_four, "field 'mImgFour'"), R.id.img_four, "field 'mImgFour'");
    // The six extra ImageViews get fields, but their cards further down do not.
    target.mImgExtra3 = finder.castView((View) finder.findRequiredView(source, R.id.img_extra3, "field 'mImgExtra3'"), R.id.img_extra3, "field 'mImgExtra3'");
    target.mImgExtra4 = finder.castView((View) finder.findRequiredView(source, R.id.img_extra4, "field 'mImgExtra4'"), R.id.img_extra4, "field 'mImgExtra4'");
    target.mImgExtra5 = finder.castView((View) finder.findRequiredView(source, R.id.img_extra5, "field 'mImgExtra5'"), R.id.img_extra5, "field 'mImgExtra5'");
    target.mImgExtra6 = finder.castView((View) finder.findRequiredView(source, R.id.img_extra6, "field 'mImgExtra6'"), R.id.img_extra6, "field 'mImgExtra6'");
    target.mImgExtra7 = finder.castView((View) finder.findRequiredView(source, R.id.img_extra7, "field 'mImgExtra7'"), R.id.img_extra7, "field 'mImgExtra7'");
    target.mImgExtra8 = finder.castView((View) finder.findRequiredView(source, R.id.img_extra8, "field 'mImgExtra8'"), R.id.img_extra8, "field 'mImgExtra8'");
    // card_photo_four is bound after the extra images but is otherwise handled like the other
    // numbered cards.
    view = finder.findRequiredView(source, R.id.card_photo_four, "field 'mCardPhotoFour' and method 'onClick'");
    target.mCardPhotoFour = finder.castView(view, R.id.card_photo_four, "field 'mCardPhotoFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The extra3 to extra8 cards are found only to attach listeners; their descriptions mention
    // just the method and no field is written, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.card_photo_extra3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.card_photo_extra4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.card_photo_extra5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.card_photo_extra6, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.card_photo_extra7, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.card_photo_extra8, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls each of the 21 fields written in bind; it does not remove the click listeners, which
   * stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mCardPhotoFront = null;
    target.mCardPhotoBack = null;
    target.mBtPhotoAdd = null;
    target.mTvPhotoClose = null;
    target.mImgFront = null;
    target.mImgBack = null;
    target.mRvPhotoTitle = null;
    target.mImgOne = null;
    target.mCardPhotoOne = null;
    target.mImgTwo = null;
    target.mCardPhotoTwo = null;
    target.mImgThree = null;
    target.mCardPhotoThree = null;
    target.mImgFour = null;
    target.mImgExtra3 = null;
    target.mImgExtra4 = null;
    target.mImgExtra5 = null;
    target.mImgExtra6 = null;
    target.mImgExtra7 = null;
    target.mImgExtra8 = null;
    target.mCardPhotoFour = null;
  }
}

/*
 * Full-screen dialog fragment for collecting up to twelve photos. Each card click opens the camera
 * screen with a faceType extra naming the slot, and the camera's result code, 21 to 32, tells
 * onActivityResult which cached image bytes to load into which ImageView and which slot number, 1
 * to 12, to add to ResolvingActivity's shared mSet. The add button passes control to the
 * registered CollectCallBack once any photo has arrived and otherwise just closes the dialog.
 * Views are bound and the cache handle is obtained in onCreateDialog, so results can only be
 * handled after it has run, and views are unbound in onDestroyView.
 */
package com.dalralin.jilin.electronsgin.views;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalralin.jilin.electronsgin.R;
import com.dalralin.jilin.electronsgin.activities.ResolvingActivity;
import com.dalralin.jilin.electronsgin.camera.CameraAty;
import com.dalralin.jilin.electronsgin.utils.ACache;
import com.dalralin.jilin.electronsgin.utils.Constant;
import com.dalralin.jilin.electronsgin.utils.LogUtils;
import com.bumptech.glide.Glide;

public class PhotoView extends DialogFragment {

    @Bind(R.id.card_photo_front)
    CardView mCardPhotoFront;
    @Bind(R.id.card_photo_back)
    CardView mCardPhotoBack;
    @Bind(R.id.bt_photo_add)
    AppCompatButton mBtPhotoAdd;
    @Bind(R.id.tv_photo_close)
    TextView mTvPhotoClose;
    @Bind(R.id.img_front)
    ImageView mImgFront;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.rv_photo_title)
    RelativeLayout mRvPhotoTitle;
    @Bind(R.id.img_one)
    ImageView mImgOne;
    @Bind(R.id.card_photo_one)
    CardView mCardPhotoOne;
    @Bind(R.id.img_two)
    ImageView mImgTwo;
    @Bind(R.id.card_photo_two)
    CardView mCardPhotoTwo;
    @Bind(R.id.img_three)
    ImageView mImgThree;
    @Bind(R.id.card_photo_three)
    CardView mCardPhotoThree;
    @Bind(R.id.img_four)
    ImageView mImgFour;
    @Bind(R.id.img_extra3)
    ImageView mImgExtra3;
    @Bind(R.id.img_extra4)
    ImageView mImgExtra4;
    @Bind(R.id.img_extra5)
    ImageView mImgExtra5;
    @Bind(R.id.img_extra6)
    ImageView mImgExtra6;
    @Bind(R.id.img_extra7)
    ImageView mImgExtra7;
    @Bind(R.id.img_extra8)
    ImageView mImgExtra8;
    @Bind(R.id.card_photo_four)
    CardView mCardPhotoFour;
    private String photoPath;

    private static final int MY_PERMISSIONS_CAMERA = 11;

    /**
     * Set true by any recognised camera result and never reset in this class, so once one photo
     * arrives the add button keeps invoking the callback.
     */
    private boolean IS_ADDED_PHOTO;
    /**
     * onClick calls this without a null check, so it must be set before the add button is tapped
     * after a photo has arrived.
     */
    private CollectCallBack mCallBack;
    /**
     * Obtained in onCreateDialog; onActivityResult reads each captured image's bytes from it.
     */
    private ACache mACache;
    private boolean IS_BACK_ADDED;
    private boolean IS_FRONT_ADDED;
    private boolean IS_HANDLE_ADDED;


    /**
     * Implemented by the host to gather the captured photos when the add button is pressed.
     */
    public interface CollectCallBack {
        void collectPhoto();
    }

    /**
     * Attaches an empty arguments bundle; nothing in this class reads it back.
     */
    public static PhotoView newInstance() {
        Bundle b = new Bundle();
        PhotoView fd = new PhotoView();
        fd.setArguments(b);
        return fd;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog_fill);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_take_photo);
        // Binding must follow setContentView so the ids exist in the dialog; the dialog is the
        // source PhotoView$$ViewBinder searches.
        ButterKnife.bind(this, dialog);
        mACache = ACache.get(getActivity());
        Window dialogWindow = dialog.getWindow();
        //增加过度动画
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        // 宽、高填满屏幕
        WindowManager.LayoutParams layoutParmas = dialogWindow.getAttributes();
        layoutParmas.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParmas.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Writing the params back is what makes the window apply the new size.
        dialogWindow.setAttributes(layoutParmas);


        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base class has torn down the view.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.tv_photo_close, R.id.card_photo_front, R.id.card_photo_back,
            R.id.bt_photo_add, R.id.card_photo_one,
            R.id.card_photo_two, R.id.card_photo_three, R.id.card_photo_four,
            R.id.card_photo_extra3, R.id.card_photo_extra4, R.id.card_photo_extra5, R.id.card_photo_extra6,
            R.id.card_photo_extra7, R.id.card_photo_extra8})
    public void onClick(View view) {
        // Created for every click, including close and add, but only the camera cases use it.
        Intent intent = new Intent(getActivity(), CameraAty.class);
        switch (view.getId()) {
            // Face types run two past the card number because front and back take "one" and "two":
            // card_photo_one sends "three", and onActivityResult loads THREE_PHOTO_BYTES into
            // mImgOne and records slot 3 on result code 23.
            case R.id.card_photo_one:
                intent.putExtra("faceType", "three");
                startActivityForResult(intent, 102);
                break;
            case R.id.card_photo_two:
                intent.putExtra("faceType", "four");
                startActivityForResult(intent, 102);

                break;
            case R.id.card_photo_three:
                intent.putExtra("faceType", "five");
                startActivityForResult(intent, 102);

                break;
            case R.id.card_photo_four:
                intent.putExtra("faceType", "six");
                startActivityForResult(intent, 102);
                break;

            case R.id.card_photo_extra3:
                intent.putExtra("faceType", "seven");
                startActivityForResult(intent, 102);
                break;
            case R.id.card_photo_extra4:
                intent.putExtra("faceType", "eight");
                startActivityForResult(intent, 102);
                break;
            case R.id.card_photo_extra5:
                intent.putExtra("faceType", "nine");
                startActivityForResult(intent, 102);
                break;
            case R.id.card_photo_extra6:
                intent.putExtra("faceType", "ten");
                startActivityForResult(intent, 102);
                break;
            case R.id.card_photo_extra7:
                intent.putExtra("faceType", "eleven");
                startActivityForResult(intent, 102);
                break;
            case R.id.card_photo_extra8:
                // The last extra card sends "twice", which pairs with TWICE_PHOTO_BYTES and result
                // code 32.
                intent.putExtra("faceType", "twice");
                startActivityForResult(intent, 102);
                break;
            case R.id.card_photo_front:
                intent.putExtra("faceType", "one");
                // Only the front card uses request code 101; onActivityResult looks only at
                // resultCode, so the request code does not change handling here.
                startActivityForResult(intent, 101);
                break;
            case R.id.card_photo_back:
                intent.putExtra("faceType", "two");
                startActivityForResult(intent, 102);
                break;
            case R.id.tv_photo_close:
                dismiss();
                break;
            case R.id.bt_photo_add:
                // With a photo present the callback runs and the dialog stays open; with none, the
                // button just closes the dialog.
                if (IS_ADDED_PHOTO) {
                    mCallBack.collectPhoto();
                } else {
                    dismiss();
                    break;
                }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v("onActivityResult " + resultCode);

        // Each code from 21 to 32 selects one slot: code n loads the bytes cached under the slot's
        // key into its ImageView and adds n minus 20 to mSet, so 25 loads FIVE_PHOTO_BYTES into
        // mImgThree and adds 5. Any other code, including the standard cancelled result 0, changes
        // nothing.
        if (resultCode == 21) {
            IS_ADDED_PHOTO = true;
            // Glide takes the raw byte array directly, so no file path is needed.
            byte[] frontBytes = mACache.getAsBinary(Constant.ONE_PHOTO_BYTES);

            Glide.with(getActivity())
                    .load(frontBytes)
                    .into(mImgFront);
            // Reached through the static ResolvingActivity.instance, which must be non-null while
            // this dialog receives results.
            ResolvingActivity.instance.mSet.add(1);
        }
        if (resultCode == 22) {
            IS_ADDED_PHOTO = true;
            byte[] backBytes = mACache.getAsBinary(Constant.TWO_PHOTO_BYTES);
            Glide.with(getActivity())
                    .load(backBytes)
                    .into(mImgBack);
            ResolvingActivity.instance.mSet.add(2);
        }
        if (resultCode == 23) {
            IS_ADDED_PHOTO = true;
            byte[] oneBytes = mACache.getAsBinary(Constant.THREE_PHOTO_BYTES);
            Glide.with(getActivity())
                    .load(oneBytes)
                    .into(mImgOne);
            ResolvingActivity.instance.mSet.add(3);
        }
        if (resultCode == 24) {
            IS_ADDED_PHOTO = true;
            byte[] twoBytes = mACache.getAsBinary(Constant.FOUR_PHOTO_BYTES);
            Glide.with(getActivity())
                    .load(twoBytes)
                    .into(mImgTwo);
            ResolvingActivity.instance.mSet.add(4);
        }
        if (resultCode == 25) {
            IS_ADDED_PHOTO = true;
            byte[] threeBytes = mACache.getAsBinary(Constant.FIVE_PHOTO_BYTES);
            Glide.with(getActivity())
                    .load(threeBytes)
                    .into(mImgThree);
            ResolvingActivity.instance.mSet.add(5);
        }
        if (resultCode == 26) {
            IS_ADDED_PHOTO = true;
            byte[] fourBytes = mACache.getAsBinary(Constant.SIX_PHOTO_BYTES);
            Glide.with(getActivity())
                    .load(fourBytes)
                    .into(mImgFour);
            ResolvingActivity.instance.mSet.add(6);
        }
        // Codes 27 to 32 fill mImgExtra3 to mImgExtra8 and record slots 7 to 12.
        if (resultCode == 27) {
            IS_ADDED_PHOTO = true;
            byte[] bytes = mACache.getAsBinary(Constant.SEVEN_PHOTO_BYTES);
            Glide.with(getActivity())
                    .load(bytes)
                    .into(mImgExtra3);
            ResolvingActivity.instance.mSet.add(7);
        }
        if (resultCode == 28) {
            IS_ADDED_PHOTO = true;
            byte[] bytes = mACache.getAsBinary(Constant.EIGHT_PHOTO_BYTES);
            Glide.with(getActivity())
                    .load(bytes)
                    .into(mImgExtra4);
            ResolvingActivity.instance.mSet.add(8);
        }
        if (resultCode == 29) {
            IS_ADDED_PHOTO = true;
            byte[] bytes = mACache.getAsBinary(Constant.NINE_PHOTO_BYTES);
            Glide.with(getActivity())
                    .load(bytes)
                    .into(mImgExtra5);
            ResolvingActivity.instance.mSet.add(9);
        }
        if (resultCode == 30) {
            IS_ADDED_PHOTO = true;
            byte[] bytes = mACache.getAsBinary(Constant.TEN_PHOTO_BYTES);
            Glide.with(getActivity())
                    .load(bytes)
                    .into(mImgExtra6);
            ResolvingActivity.instance.mSet.add(10);
        }
        if (resultCode == 31) {
            IS_ADDED_PHOTO = true;
            byte[] bytes = mACache.getAsBinary(Constant.ELEVEN_PHOTO_BYTES);
            Glide.with(getActivity())
                    .load(bytes)
                    .into(mImgExtra7);
            ResolvingActivity.instance.mSet.add(11);
        }
        // Final slot: code 32 reads TWICE_PHOTO_BYTES and records slot 12.
        if (resultCode == 32) {
            IS_ADDED_PHOTO = true;
            byte[] bytes = mACache.getAsBinary(Constant.TWICE_PHOTO_BYTES);
            Glide.with(getActivity())
                    .load(bytes)
                    .into(mImgExtra8);
            ResolvingActivity.instance.mSet.add(12);
        }
    }

    /**
     * Replaces any earlier callback; set it before a photo can arrive and the add button is
     * pressed.
     */
    public void setCollectCallBack(CollectCallBack callBack) {
        mCallBack = callBack;
    }

}

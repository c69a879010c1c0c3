/*
 * Text field that starts a PIN request through PinPadManager when touched and shows only asterisks
 * for the digits entered. The first touch release while no request is pending sends the shared
 * GetPinCmd. The listener callbacks then update the mask text, store the resulting PIN block and
 * clear the pending flag. Callers read the result with getPinBlock and may adjust the command
 * through getPinCmd before the touch.
 */
package com.dralero.dev.pinpad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Toast;

public class PinPadEditText extends EditText {
   private GetPinCmd mCmd;
   Context mContext;
   /**
    * True from the touch that starts a request until onCancel, onFailed or onSuccess runs. It
    * keeps repeated touches from starting overlapping requests.
    */
   boolean mIsGettingPin;
   byte[] mPinBlock;

   public PinPadEditText(Context context) {
      super(context);
      this.mCmd = new GetPinCmd();
      this.mPinBlock = null;
      this.mIsGettingPin = false;
      this.mContext = context;
      this.init();
   }

   public PinPadEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.mCmd = new GetPinCmd();
      this.mPinBlock = null;
      this.mIsGettingPin = false;
      this.mContext = context;
      this.init();
   }

   public PinPadEditText(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.mCmd = new GetPinCmd();
      this.mPinBlock = null;
      this.mIsGettingPin = false;
      this.mContext = context;
      this.init();
   }

   /**
    * Input type 0 (InputType.TYPE_NULL) gives the field no typed input. The command's display
    * options are set once here, before any request.
    */
   private void init() {
      this.setInputType(0);
      this.mCmd.setShowMask(false);
      this.mCmd.setShowInputBox(false);
      this.mCmd.setRandomKeybord(true);
   }

   public boolean dispatchTouchEvent(MotionEvent event) {
      // Action 1 is MotionEvent.ACTION_UP, so a request starts on finger release. The old PIN
      // block is dropped, so getPinBlock returns null until this request succeeds.
      if(event.getAction() == 1 && !this.mIsGettingPin) {
         this.mIsGettingPin = true;
         this.mPinBlock = null;
         this.setText("");
         PinPadManager.getManager(this.mContext).getPin(this.mCmd, new PinPadManager$GetPinListener() {
            public void onCancel() {
               PinPadEditText.this.setText("");
               PinPadEditText.this.mIsGettingPin = false;
            }

            public void onFailed(int errorCode, String message) {
               Toast.makeText(PinPadEditText.this.mContext, "pin输入失败", 0).show();
               PinPadEditText.this.setText("");
               PinPadEditText.this.mIsGettingPin = false;
            }

            // Writes one asterisk per reported digit; for example, length 4 gives "****". Only the
            // count arrives here, never the digit values.
            public void onInputChanged(int length) {
               StringBuilder masked = new StringBuilder();

               while(length > 0) {
                  masked.append("*");
                  --length;
               }

               PinPadEditText.this.setText(masked.toString());
            }

            public void onSuccess(byte[] pinBlock) {
               PinPadEditText.this.mPinBlock = pinBlock;
               PinPadEditText.this.mIsGettingPin = false;
            }
         });
      }

      // The event still goes to EditText, so normal touch handling continues whether or not a
      // request was started.
      return super.dispatchTouchEvent(event);
   }

   public byte[] getPinBlock() {
      return this.mPinBlock;
   }

   public GetPinCmd getPinCmd() {
      return this.mCmd;
   }
}

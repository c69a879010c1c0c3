/*
 * Opens a TpsCardReader's native reader on a background thread and then, on the main thread, sets
 * the ICCard mode and reports readiness to the owner's listener. If opening fails or setting the
 * mode throws, the failure is only logged and the listener is not called.
 */
package sunrise.pos;

import android.os.AsyncTask;

import com.renletro.reader.Logger;
import com.telpo.tps550.api.TelpoException;

class TpsOpenTask extends AsyncTask<Void, Void, Boolean> {
	   final TpsCardReader owner;

	    TpsOpenTask(TpsCardReader owner) {
	      this.owner = owner;
	   }

	   @Override
	   protected Boolean doInBackground(Void... params) {
	      // Runs off the main thread, and the owner's reader must be non-null.
	      return this.owner.reader.open();
	   }

	   @Override
	   protected void onPostExecute(Boolean opened) {
	      if(opened) {
	         try {
	            owner.iccReflector.setMode(0, 0);
	            Logger.logInfoWithTag("TPSPOSReader", "tps ready");
	            // Reached only after setMode succeeds; the owner's listener must be set by now.
	            owner.listener.ready();
	         } catch (TelpoException ex) {
	            Logger.logErrorWithTag("TPSPOSReader", ex.getMessage());
	         }
	      } else {
	         Logger.logInfoWithTag("TPSPOSReader", "tps not ready");
	      }

	   }
	}

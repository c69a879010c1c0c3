package sunrise.jiebaopos;

import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import com.renletro.device.ServiceManager2;
import com.renletro.listener.PbocListener;
import com.renletro.result.ArqcResultHolder;
import com.renletro.result.FoundCardInfo;
import com.renletro.result.ResultIntent;

import java.util.List;

/**
 * Reads the PAN and track from a bank card, hands them to ijbposBankCardCallback as
 * "PAN:<pan>,TRACK:<track>", then aborts the PBOC flow. No transaction is carried through.
 */
class JBPOSCardReader$9 implements PbocListener {
  final JBPOSCardReader reader;

  JBPOSCardReader$9(final JBPOSCardReader reader) {
    this.reader = reader;
  }
  
  @Override
  public void onStart() throws RemoteException {}
  
  @Override
  public void onFindingCard(int cardType, Intent intent) throws RemoteException {
    Log.d(this.reader.TAG, "onFindingCard:cardType = " + cardType);
    switch (cardType) {
      default: 
        return;
      // For cardType 258 the data is taken from the found-card intent itself, so the process is
      // aborted as soon as it is reported.
      case 258: 
        FoundCardInfo cardInfo = new FoundCardInfo(intent);
        this.reader.ijbposBankCardCallback.getInfo("PAN:" + cardInfo.getPan() + ",TRACK:" + cardInfo.getTrack());
        try {
          ServiceManager2.getInstance().getPboc().abortProcess();
          return;
        } catch (Exception e) {
          // A failed abort is only printed, because the callback has already received the data.
          e.printStackTrace();
          return;
        } 
      // For 260 the flow is not aborted here. The data arrives later through onRequestOnline or
      // onReadCardResult.
      case 260:
        Log.d(this.reader.TAG, "非接方式读卡");
      }
  }
  
  @Override
  public void onRequestConfirm(Intent intent) throws RemoteException {
    // Confirmation is never given; the flow is aborted instead.
    try {
      ServiceManager2.getInstance().getPboc().abortProcess();
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }
  
  @Override
  public void onMessage(String code, String message) throws RemoteException {}
  
  @Override
  public void onRequestSelectApplication(List applications) throws RemoteException {
    try {
      // Index 1 is always chosen, whatever applications are offered.
      ServiceManager2.getInstance().getPboc().selectApplication(1);
      return;
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }
  
  @Override
  public void onRequestPin(boolean flag, int count) throws RemoteException {}
  
  @Override
  public void onComplete() throws RemoteException {

  }

  @Override
  public void onRequestOnline(int type, Intent intent) throws RemoteException {
    ArqcResultHolder arqcResult = new ArqcResultHolder(intent);
    // This uses the same report format as the found-card path, then aborts, so no online step
    // follows.
    this.reader.ijbposBankCardCallback.getInfo("PAN:" + arqcResult.getPan() + ",TRACK:" + arqcResult.getTrack());
    try {
      ServiceManager2.getInstance().getPboc().abortProcess();
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }
  
  @Override
  public void onReadCardResult(Intent intent) throws RemoteException {
    ResultIntent result = new ResultIntent(intent);
    this.reader.ijbposBankCardCallback.getInfo("PAN:" + result.getPan() + ",TRACK:" + result.getTrack());
    try {
      ServiceManager2.getInstance().getPboc().abortProcess();
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }
  
  @Override
  public void onTransactionResult(Intent intent) throws RemoteException {}
  
  @Override
  public void onRequestSignature(Intent intent) throws RemoteException {}
  
  @Override
  public void onError(Intent intent) throws RemoteException {}
}

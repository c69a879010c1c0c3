package com.pax.api;

import android.util.Log;

import com.pax.api.model.APDU_RESP;
import com.pax.api.model.APDU_SEND;
import com.pax.api.model.PICC_PARA;

import java.io.IOException;

import pax.util.OsPaxApi;

/**
 * The PiccManager object is used to open/close PICC, access and manipulate the
 * contents of source IC card.
 */
public class PiccManager {
	private static final String TAG = "PiccManager";
	private static PiccManager uniqueInstance = null;
	private pax.util.RpcClient mRpcClient = null;

	/**
	 * Private, so instances come only from getInstance.
	 */
	private PiccManager() throws PiccException {
		try {
			mRpcClient = pax.util.RpcClient.getInstance();
		} catch (RpcException rpcErr) {
			rpcErr.printStackTrace();
			throw new PiccException(rpcErr.getMessage());
		}
		pax.util.RpcClient.register(this, true);
	}

	/**
	 * Get an instance of PiccManager.
	 * 
	 * @return PICC manager instance.
	 * @throws PiccException
	 *             if some errors occurred
	 */
	public static PiccManager getInstance() throws PiccException {
		// Lazily creates the single instance. Once finalize clears uniqueInstance, the next call
		// builds and registers a new manager.
		if (uniqueInstance == null)
			uniqueInstance = new PiccManager();

		return uniqueInstance;
	}

	@Override
	public void finalize() throws PiccException {
		try {
			if (mRpcClient == null)
				return;

			System.out.println("PiccManager finalize()");
			pax.util.RpcClient.register(this, false);
			mRpcClient.finalize();
			mRpcClient = null;
			// Resetting the static slot lets getInstance create a fresh manager after this one is
			// released.
			uniqueInstance = null;
			super.finalize();
		} catch (Throwable tr) {
			tr.printStackTrace();
			throw new PiccException((byte) 99);
		}
	}

	/**
	 * Authenticate a block of an M1 card.
	 * 
	 * @param authMode
	 *            the mode of key
	 * @param blkNo
	 *            the card block
	 * @param key
	 *            the secret key
	 * @param serailNo
	 *            the serial number of card
	 * 
	 * @throws PiccException
	 *             if some errors occurred, e.g. communication failure
	 */
	public void m1Authority(byte authMode, byte blkNo, byte[] key,
			byte[] serailNo) throws PiccException {
		// Every native call holds the client's lock, so only one device command runs at a time.
		// UnsatisfiedLinkError means the native function is absent and maps to code 100.
		synchronized (mRpcClient.lock) {
			try {
				byte iRet = OsPaxApi.M1Authority(authMode, blkNo, key, serailNo);
				if (iRet != 0) {
					throw new PiccException(iRet);
				}
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
				throw new PiccException(e.getMessage());
			} catch (UnsatisfiedLinkError e) {
				throw new PiccException((byte) 100);
			}
		}
	}

	/**
	 * Operate one block of M1 card.
	 * 
	 * @param operateType
	 * @param block
	 * @param data
	 * @param value
	 * @throws PiccException
	 *             if some errors occurred, e.g. communication failure
	 */

	public void m1Operate(byte operateType, byte block, byte[] data, byte value)
			throws PiccException {
		synchronized (mRpcClient.lock) {
			try {
				byte iRet = OsPaxApi.M1Operate(operateType, block, data, value);
				if (iRet != 0) {
					throw new PiccException(iRet);
				}
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
				throw new PiccException(e.getMessage());
			} catch (UnsatisfiedLinkError e) {
				throw new PiccException((byte) 100);
			}
		}
	}

	/**
	 * Read one block data of M1 card.
	 * 
	 * @param blkNo
	 *            the index of card block
	 * @return one block data, the array has 16 entries
	 * @throws PiccException
	 *             if some errors occurred, e.g. communication failure
	 */
	public byte[] m1ReadBlock(byte blkNo) throws PiccException {
		// The native call fills this 16-byte buffer in place. It is returned only when the status
		// is 0.
		byte[] apduRet = new byte[16];

		synchronized (mRpcClient.lock) {
			try {
				byte iRet = OsPaxApi.M1ReadBlock(blkNo, apduRet);
				if (iRet != 0) {
					throw new PiccException(iRet);
				}
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
				throw new PiccException(e.getMessage());
			} catch (UnsatisfiedLinkError e) {
				throw new PiccException((byte) 100);
			}
		}

		return apduRet;
	}

	/**
	 * Write one block data of M1 card.
	 * 
	 * @param blkNo
	 *            the index of card block
	 * @param data
	 *            the data to be written in card block
	 * @throws PiccException
	 *             if some errors occurred, e.g. communication failure
	 */
	public void m1WriteBlock(byte blkNo, byte[] data) throws PiccException {
		synchronized (mRpcClient.lock) {
			try {
				byte iRet = OsPaxApi.M1WriteBlock(blkNo, data);
				if (iRet != 0) {
					throw new PiccException(iRet);
				}
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
				throw new PiccException(e.getMessage());
			} catch (UnsatisfiedLinkError e) {
				throw new PiccException((byte) 100);
			}
		}
	}

	/**
	 * Stop accessing RF card.
	 * <p>
	 * After the module is closed, user should call {@link PiccManager#piccOpen()}
	 * to open the device again if needed.
	 * 
	 * @throws PiccException
	 *             if some errors occurred, e.g. communication failure
	 */
	public void piccClose() throws PiccException {
		synchronized (mRpcClient.lock) {
			try {
				OsPaxApi.PiccClose();
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
				throw new PiccException(e.getMessage());
			} catch (UnsatisfiedLinkError e) {
				throw new PiccException((byte) 100);
			}
		}
	}

	/**
	 * Exchange a command with the card.
	 * 
	 * @param iIn
	 *            the data to be exchanged with card
	 * @param iRLen
	 *            the allowed response data buffer length
	 * @return the data that resent from the card
	 * @throws PiccException
	 *             if some errors occurred, e.g. communication failure
	 */
	public byte[] piccCmdExchange(byte[] iIn, int iRLen) throws PiccException {
		// One-element array used as an in/out value: it passes the buffer size in and receives the
		// real response length back.
		int[] iRLen_1 = new int[1];
		iRLen_1[0] = iRLen;
		// A negative iRLen throws NegativeArraySizeException here, and a null iIn fails at
		// iIn.length below.
		byte[] completionData = new byte[iRLen];
		byte[] apduRet = null;

		synchronized (mRpcClient.lock) {
			try {
				byte iRet = OsPaxApi.PiccCmdExchange(iIn.length, iIn, iRLen_1, completionData);
				if (iRet != 0) {
					// Known statuses get a fixed message. Any other nonzero status, for example 7,
					// is reported as "Unknown error.".
					if (iRet == 1) {
						throw new PiccException(iRet, "Parameter error.");
					} else if (iRet == 2) {
						throw new PiccException(iRet, "Module not opened.");
					} else if (iRet == 3) {
						throw new PiccException(iRet, "Card is not activated.");
					} else if (iRet == 4) {
						throw new PiccException(iRet, "Transmission error.");
					} else if (iRet == 5) {
						throw new PiccException(iRet, "Protocol error.");
					} else if (iRet == 21) {
						throw new PiccException(iRet, "Command timeout.");
					} else {
						throw new PiccException(iRet, "Unknown error.");
					}
				}
				// the native call returns the actual response length in iRLen_1[0]
				apduRet = new byte[iRLen_1[0]];
				// Trims the response to its reported length. For example, with iRLen 256 and a
				// 10-byte reply, a 10-byte array is returned.
				System.arraycopy(completionData, 0, apduRet, 0, iRLen_1[0]);

			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
				throw new PiccException(e.getMessage());
			} catch (UnsatisfiedLinkError e) {
				throw new PiccException((byte) 100);
			}
		}

		return apduRet;
	}

	/**
	 * Detect RF IC cards in the field of the reading range.
	 * <p>
	 * This method detects RF IC cards and return a {@link PiccCardInfo} object.
	 * 
	 * @param iMode
	 *            the specified RF type detect mode
	 * @return the card info object, or null if the native call returns 3
	 * @throws PiccException
	 *             if some errors occurred, e.g. communication failure
	 */
	public PiccCardInfo piccDetect(byte iMode) throws PiccException {
		byte[] iCardType = new byte[1];
		byte[] iCid = new byte[1];
		byte[] output = new byte[32];
		// 300-byte buffer handed to PiccCardInfo as Other without trimming.
		byte[] level = new byte[300];
		PiccCardInfo piccCardInfo = null;

		synchronized (mRpcClient.lock) {
			try {
				byte iRet = OsPaxApi.PiccDetect(iMode, iCardType, output, iCid, level);
				if (iRet == 0) {
					// first byte of output holds the serial length, the serial follows
					byte[] serialInfo = new byte[output[0]];
					System.arraycopy(output, 1, serialInfo, 0, output[0]);
					piccCardInfo = new PiccCardInfo(iCardType, serialInfo, iCid, level);
				} else if (iRet == 3) {
					return null;
				} else {
					throw new PiccException(iRet);
				}
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
				throw new PiccException(e.getMessage());
			} catch (UnsatisfiedLinkError e) {
				throw new PiccException((byte) 100);
			}

		}

		return piccCardInfo;
	}

	/**
	 * Initialize FeliCa card.
	 * 
	 * @param cardType
	 *            the card type
	 * @param cardSlot
	 *            the card slot
	 * @throws PiccException
	 *             if some errors occurred, e.g. communication failure
	 */
	public void piccInitFelica(byte cardType, byte cardSlot) throws PiccException {
		synchronized (mRpcClient.lock) {
			try {
				byte iRet = OsPaxApi.PiccInitFelica(cardType, cardSlot);
				if (iRet != 0) {
					throw new PiccException(iRet);
				}
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
				throw new PiccException(e.getMessage());
			} catch (UnsatisfiedLinkError e) {
				throw new PiccException((byte) 100);
			}
		}
	}

	/**
	 * Executes an ISO 7816-4 command on the card.
	 * 
	 * @param CID
	 *            the card identifier
	 * @param apduSend
	 *            the data sent to the card
	 * @return the response data received from the PICC
	 * @throws PiccException
	 *             if some errors occurred, e.g. communication failure
	 */
	public APDU_RESP piccIsoCommand(byte CID, APDU_SEND apduSend) throws PiccException {
		APDU_RESP apduResp = new APDU_RESP();

		// Checked before serialising, since serialToBuffer would otherwise be called on null.
		if (apduSend == null)
			throw new PiccException((byte) 98, "APDU_SEND cannot be null.");

		byte[] apduSendBuf = apduSend.serialToBuffer();
		byte[] apduRespBuf = apduResp.serialToBuffer();

		synchronized (mRpcClient.lock) {
			try {
				byte iRet = OsPaxApi.PiccIsoCommand(CID, apduSendBuf, apduRespBuf);
				// The response buffer is parsed before the status check, but on a nonzero status
				// the parsed object is dropped with the exception.
				apduResp.serialFromBuffer(apduRespBuf);
				if (iRet != 0) {
					throw new PiccException(iRet);
				}
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
				throw new PiccException(e.getMessage());
			} catch (UnsatisfiedLinkError e) {
				throw new PiccException((byte) 100);
			}
		}

		return apduResp;
	}

	/**
	 * Set the PICC light.
	 * 
	 * @param colorMask
	 *            color & operation
	 * @param mode
	 *            working mode
	 * @throws PiccException
	 *             if some errors occurred, e.g. communication failure
	 */
	public void piccLight(byte colorMask, byte mode) throws PiccException {
		synchronized (mRpcClient.lock) {
			try {
				OsPaxApi.PiccLight(colorMask, mode);
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
				throw new PiccException(e.getMessage());
			} catch (UnsatisfiedLinkError e) {
				throw new PiccException((byte) 100);
			}
		}
	}

	/**
	 * Open the PICC module.
	 * 
	 * @throws PiccException
	 *             if some errors occurred, e.g. communication failure
	 */
	public void piccOpen() throws PiccException {
		synchronized (mRpcClient.lock) {
			try {
				byte iRet = OsPaxApi.PiccOpen();
				if (iRet != 0) {
					throw new PiccException(iRet);
				}
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
				throw new PiccException(e.getMessage());
			} catch (UnsatisfiedLinkError e) {
				throw new PiccException((byte) 100);
			}
		}
	}

	/**
	 * Disconnect the connection between the reader and the PICC in the field of
	 * the reading range.
	 *
	 * @param iCardType
	 *            the requested card type
	 * @param iMode
	 *            the requested mode
	 * @throws PiccException
	 *             if some errors occurred, e.g. communication failure
	 */
	public void piccRemove(byte iCardType, byte iMode) throws PiccException {
		synchronized (mRpcClient.lock) {
			try {
				byte iRet = OsPaxApi.PiccRemove(iCardType, iMode);

				// Status 0 and any code not tested here return normally. Code 21 gets the
				// exception's own message instead of a fixed text.
				if (iRet == 1) {
					throw new PiccException(iRet, "Parameter error.");
				} else if (iRet == 2) {
					throw new PiccException(iRet, "Module is not opened.");
				} else if (iRet == 3) {
					throw new PiccException(iRet, "Card is not activated.");
				} else if (iRet == 4) {
					throw new PiccException(iRet, "Transmission error.");
				} else if (iRet == 5) {
					throw new PiccException(iRet, "Protocol error.");
				} else if (iRet == 6) {
					throw new PiccException(iRet, "Card is still in inductive area");
				} else if (iRet == 21) {
					throw new PiccException(iRet);
				}
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
				throw new PiccException(e.getMessage());
			} catch (UnsatisfiedLinkError e) {
				throw new PiccException((byte) 100);
			}
		}
	}

	/**
	 * Read or write the rf parameters of the PICC.
	 *
	 * @param iMode
	 *            the requested type; 'W' or 'w' requires PiccPara
	 * @param PiccPara
	 *            the parameters to write; may be null unless writing
	 * @return current rf parameters
	 * @throws PiccException
	 *             if some errors occurred, e.g. communication failure
	 */
	public PICC_PARA piccSetup(byte iMode, PICC_PARA PiccPara) throws PiccException {
		// Writing needs caller-supplied parameters. For other modes a null argument is replaced by
		// a blank PICC_PARA that serves as the receive buffer.
		if ((iMode == 'W' || iMode == 'w') && PiccPara == null) {
			throw new PiccException((byte) 98, "PICC_PARA cannot be null.");
		} else if (PiccPara == null) {
			PiccPara = new PICC_PARA();
		}

		byte[] piccParaBuf = PiccPara.serialToBuffer();

		synchronized (mRpcClient.lock) {
			try {
				byte iRet = OsPaxApi.PiccSetup(iMode, piccParaBuf);
				if (iRet != 0) {
					throw new PiccException(iRet);
				}
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
				throw new PiccException(e.getMessage());
			} catch (UnsatisfiedLinkError e) {
				throw new PiccException((byte) 100);
			}

			// Copies the native result back into the same object, so a caller-supplied PiccPara is
			// updated in place and also returned.
			PiccPara.serialFromBuffer(piccParaBuf);
		}

		return PiccPara;
	}

	/**
	 * ID card setup.
	 * 
	 * @param iMode
	 *            the requested mode, must be 'S'
	 * @param uart_Len
	 *            the uart length, must be positive
	 * @throws PiccException
	 *             if some errors occurred, e.g. communication failure
	 */
	public void piccSetupIdCard(byte iMode, int uart_Len) throws PiccException {
		// Rejects any mode other than 'S' and any length of 0 or less with code 1, before the lock
		// is taken.
		if (iMode != 'S' || uart_Len <= 0) {
			throw new PiccException((byte) 1);
		}
		synchronized (mRpcClient.lock) {
			try {
				OsPaxApi.PiccSetupIdCard(iMode, uart_Len);
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
				e.printStackTrace();
			} catch (UnsatisfiedLinkError e) {
				throw new PiccException((byte) 100);
			}
		}
	}

	/**
	 * Container for PICC card information returned by {@link PiccManager#piccDetect(byte)}.
	 */
	public class PiccCardInfo {
		public byte CardType;
		public byte CID;
		public byte[] SerialInfo;
		public byte[] Other;

		public PiccCardInfo() {
			SerialInfo = null;
			Other = null;
		}

		/**
		 * Takes element 0 of each one-element array from the native call. The serial and level
		 * arrays are stored as given, not copied.
		 */
		public PiccCardInfo(byte[] iCardType, byte[] serialInfo, byte[] iCid, byte[] level) {
			SerialInfo = null;
			Other = null;

			CardType = iCardType[0];
			SerialInfo = serialInfo;
			CID = iCid[0];
			Other = level;
		}

		public void setOutput(byte[] iCardType, byte[] serialInfo, byte[] iCid, byte[] level) {
			CardType = iCardType[0];
			SerialInfo = serialInfo;
			CID = iCid[0];
			Other = level;
		}

	}

}

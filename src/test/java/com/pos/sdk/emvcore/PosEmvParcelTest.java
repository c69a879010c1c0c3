package com.pos.sdk.emvcore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.pos.sdk.card.PosCardManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// What one side of a POS service binder writes, the other side reads back the same
@RunWith(RobolectricTestRunner.class)
public class PosEmvParcelTest {

    @Test
    public void emvParametersAndOutBuffersSurviveAParcel() {
        PosEmvCapk capk = new PosEmvCapk();
        capk.RID = new byte[] {(byte) 0xA0, 0, 0, 0, 0x03};
        capk.KeyID = (byte) 0x92;
        capk.ModulLen = 2;
        capk.Modul = new byte[] {1, 2};
        capk.ExponentLen = 1;
        capk.Exponent = new byte[] {3};
        Parcel p = Parcel.obtain();
        // A leading int means each object is read from the current position, not from the start of
        // the parcel.
        p.writeInt(1);
        capk.writeToParcel(p, 0);
        PosEmvSmCapk sm = new PosEmvSmCapk();
        sm.KeyID = 5;
        sm.ExponentLen = 3;
        // All three objects share one parcel and are read back in write order. Each read has to
        // consume exactly what its write produced, or the next object is misread.
        sm.writeToParcel(p, 0);
        PosByteArray out = new PosByteArray();
        out.buffer = new byte[] {0x61, 0x02};
        out.len = 2;
        out.writeToParcel(p, 0);
        p.setDataPosition(0);

        assertEquals(1, p.readInt());
        PosEmvCapk readCapk = (PosEmvCapk) PosEmvCapk.CREATOR.createFromParcel(p);
        assertArrayEquals(capk.RID, readCapk.RID);
        assertEquals(capk.KeyID, readCapk.KeyID);
        assertEquals(2, readCapk.ModulLen);
        assertArrayEquals(capk.Modul, readCapk.Modul);
        assertArrayEquals(capk.Exponent, readCapk.Exponent);
        PosEmvSmCapk readSm = (PosEmvSmCapk) PosEmvSmCapk.CREATOR.createFromParcel(p);
        assertEquals(5, readSm.KeyID);
        assertEquals(3, readSm.ExponentLen);
        // PosByteArray is filled in place by readFromParcel instead of being created through a
        // CREATOR.
        PosByteArray readOut = new PosByteArray();
        readOut.readFromParcel(p);
        assertArrayEquals(out.buffer, readOut.buffer);
        assertEquals(2, readOut.len);
        p.recycle();
    }

    @Test
    public void cardParametersFlattenAndUnflatten() {
        PosParameters params = new PosParameters();
        params.set(PosCardManager.Parameters.KEY_ICCCARD_APDU_TIMEOUT, 3000);
        params.set(PosCardManager.Parameters.KEY_PICCCARD_DETECT_OPTIMIZATION, true);
        PosParameters back = new PosParameters();
        // unflatten restores what flatten produced with its types, so the int and the boolean come
        // back as such.
        back.unflatten(params.flatten());
        assertEquals(3000, back.getInt(PosCardManager.Parameters.KEY_ICCCARD_APDU_TIMEOUT));
        assertEquals(true, back.getBoolean(PosCardManager.Parameters.KEY_PICCCARD_DETECT_OPTIMIZATION));
    }
}

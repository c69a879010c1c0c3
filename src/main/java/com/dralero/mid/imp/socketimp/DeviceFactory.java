/*
 * Hands out device and service objects for a terminal, picking the implementation class by the
 * number VersionHelper reports. Version 1 maps to classes in this package and version 2 to the v8
 * subpackage; for getters that consult the version, any other number yields null. Every object is
 * built by reflection from a class name, so an implementation is resolved only when its getter
 * runs. Every version-2 object receives the Context stored by setCtx as its first constructor
 * argument, so setCtx must run before those getters. Depending on the getter, a failure becomes an
 * UnsupportInterfaceException, a plain Exception for a version with no implementation, or a logged
 * stack trace followed by null.
 */
package com.dralero.mid.imp.socketimp;

import android.content.Context;

import com.dralero.mid.inf.AutoCheckInf;
import com.dralero.mid.inf.CashierSysInf;
import com.dralero.mid.inf.EnMagCardDevInf;
import com.dralero.mid.inf.ExternalPINPadInf;
import com.dralero.mid.inf.FelicaDevInf;
import com.dralero.mid.inf.HsM1CardInf;
import com.dralero.mid.inf.HsmDevInf;
import com.dralero.mid.inf.ICCard2DevInf;
import com.dralero.mid.inf.ICCardDevInf;
import com.dralero.mid.inf.ICCardFinancialAppCmdInf;
import com.dralero.mid.inf.ICCardFinancialKernelCmdInf;
import com.dralero.mid.inf.ICCardLoadToKernelRequstCmdInf;
import com.dralero.mid.inf.IdCardReader;
import com.dralero.mid.inf.KeyEventInf;
import com.dralero.mid.inf.LcdManager;
import com.dralero.mid.inf.MEM1608CardDevInf;
import com.dralero.mid.inf.MEMAT24C02CardDevInf;
import com.dralero.mid.inf.MEMCard2DevInf;
import com.dralero.mid.inf.MEMCardDevInf;
import com.dralero.mid.inf.MagCardDevInf;
import com.dralero.mid.inf.MifareDevInf;
import com.dralero.mid.inf.ModemInf;
import com.dralero.mid.inf.OledDevInf;
import com.dralero.mid.inf.OneCardSolutionInf;
import com.dralero.mid.inf.PINPadDevInf;
import com.dralero.mid.inf.PINPadGlobalNorKeyUtilInf;
import com.dralero.mid.inf.PINPadNorKeyDevInf;
import com.dralero.mid.inf.PSAMDevinf;
import com.dralero.mid.inf.PrinterDevInf;
import com.dralero.mid.inf.RFIDDevInf;
import com.dralero.mid.inf.ScreenTouchListener;
import com.dralero.mid.inf.SerialPort7Inf;
import com.dralero.mid.inf.SerialPortInf;
import com.dralero.mid.inf.ShellMoniter;
import com.dralero.mid.inf.SystemDevInf;
import com.dralero.mid.inf.SystemUtilInf;
import com.dralero.mid.inf.TextToSpeechInf;
import com.dralero.mid.inf.UpdateM3Inf;
import com.dralero.mid.inf.UpdateUtil;
import com.dralero.mid.inf.UsbSerialPortInf;
import com.dralero.mid.inf.VFDCustomDisplayDevInf;
import com.dralero.mid.inf.XZF10PINPadInf;
import com.dralero.mid.util.VersionHelper;

public class DeviceFactory {

    /**
     * Shared by every version-2 getter as the first constructor argument. It stays null until
     * setCtx runs, and in that case the v8 constructors receive a null Context.
     */
    private static Context ctx;

    /**
     * Keeps the application context rather than the given one, so this static field does not keep
     * a shorter-lived component such as an Activity reachable. A null argument throws
     * NullPointerException here. Calling it again changes the context only for objects built
     * afterwards.
     */
    public static void setCtx(Context context){
        ctx = context.getApplicationContext();
    }
    
    /**
     * Queried afresh on every getter call, so each factory call follows whatever VersionHelper
     * reports at that moment; the getters recognise only 1 and 2.
     */
    private static int choseVersion(){
        return VersionHelper.getInstance().getVersion();
    }
    
    /**
     * Supported for version 1 only. Reflection failures for version 1 become
     * UnsupportInterfaceException, including a ClassCastException when the loaded class does not
     * implement the interface. Version 2 throws a plain Exception with a message, and other
     * versions return null. Most single-version getters below follow this same shape.
     */
    public static AutoCheckInf getAutoCheck() throws Exception{
        switch(choseVersion()){
            case 1:
                try {
                    // Class.newInstance needs an accessible no-argument constructor.
                    // catch(Exception) does not cover Errors such as NoClassDefFoundError or
                    // ExceptionInInitializerError, so those reach the caller unchanged.
                    return (AutoCheckInf) Class.forName("com.dralero.mid.imp.socketimp.AutoCheckImp").newInstance();
                } catch (Exception e) {
                    // The caught exception is not attached as a cause, so the caller learns only
                    // that the interface is unavailable. The exception type is package-private, so
                    // code outside this package can catch it only as Exception.
                    throw new UnsupportInterfaceException();
                }
            case 2:
                throw new Exception("未实现自动检测");
        }
        // Reached for any version other than 1 or 2, because both cases either return or throw.
        return null;
    }

    public static CashierSysInf getCashierSystem() throws Exception {
        switch(choseVersion()){
            case 1:
                try {
                    return (CashierSysInf) Class.forName("com.dralero.mid.imp.socketimp.CashierSysImp").newInstance();
                }catch(Exception e){
                    throw new UnsupportInterfaceException();
                }
            case 2:
                throw new Exception("未实现收银接口");
        }
        return null;
    }

    public static VFDCustomDisplayDevInf getCustomDisplayDev() throws Exception{
        switch(choseVersion()){
            case 1:
                try{
                    // 预先加载依赖的类
                    Class.forName("com.dralero.dev_manager.SerialPort2Native");
                    // Class.forName with one argument loads and initializes the named class. The
                    // class preloaded just above has therefore run its static initializers before
                    // this instance is built, and if that class is absent its
                    // ClassNotFoundException is converted like any other failure.
                    return (VFDCustomDisplayDevInf) Class.forName("com.dralero.mid.imp.socketimp.VFDCustomDisplayImp").newInstance();
                }catch(Exception e){
                    throw new UnsupportInterfaceException();
                }
            case 2:
                throw new Exception("未实现客显接口");
        }
        return null;
    }

    /**
     * Same version-1/version-2 split as getAutoCheck, written with an explicit default branch;
     * unknown versions still get null.
     */
    public static EnMagCardDevInf getEnMagCardDev() throws Exception{
        switch (choseVersion()){
            case 1:
                try{
                    return (EnMagCardDevInf) Class.forName("com.dralero.mid.imp.socketimp.EnMagCardDevSocketImp").newInstance();
                }catch (Exception e){
                    throw new UnsupportInterfaceException();
                }
            case 2:
                throw new Exception("未实现EnMagCardDev设备");
            default:
                return null;
        }
    }

    public static ExternalPINPadInf getExternalPINPadDev() throws Exception{
        switch (choseVersion()){
            case 1:
                try{
                    // 预先加载依赖的类
                    Class.forName("com.dralero.dev_manager.SerialPort7Native");
                    // Two classes are initialized in order before the PIN pad class. If either
                    // load fails, the PIN pad class is never instantiated and
                    // UnsupportInterfaceException is thrown.
                    Class.forName("com.dralero.mid.imp.socketimp.SystemDevSocketImp");
                    return (ExternalPINPadInf) Class.forName("com.dralero.mid.imp.socketimp.ExternalPINPadDevSocketImp").newInstance();
                }catch (Exception e){
                    throw new UnsupportInterfaceException();
                }
            case 2:
                throw new Exception("未实现外置密码键盘");
            default:
                return null;
        }
    }

    /**
     * Declares no checked exception. If instantiation fails under version 1, it prints the real
     * stack trace and a fresh UnsupportInterfaceException trace, then falls through into the
     * default branch. Callers must therefore null-check the result.
     */
    public static FelicaDevInf getFelicaDev(){
        switch (choseVersion()){
            case 1:
                try{
                    return (FelicaDevInf) Class.forName("com.dralero.mid.imp.socketimp.FelicaDevSocketImp").newInstance();
                }catch (Exception e){
                    e.printStackTrace();
                    new UnsupportInterfaceException().printStackTrace();
                }
            // Reached both for unknown versions and, by fall-through from case 1, after a failed
            // instantiation.
            default:
                return null;
        }
    }

    /**
     * Same fall-through shape as getFelicaDev. Version 2 has no case of its own, so it also ends
     * in null.
     */
    public static HsM1CardInf getHsM1Card(){
        switch (choseVersion()) {
            case 1:
                try{
                    return (HsM1CardInf) Class.forName("com.dralero.mid.imp.socketimp.HsM1CardImp").newInstance();
                }catch (Exception e){
                    e.printStackTrace();
                    new UnsupportInterfaceException().printStackTrace();
                }
            default:
                return null;
        }
    }

    /**
     * Unlike the other getters it never consults the version, so the same class from this package
     * is attempted under any version. Failures are logged and null is returned.
     */
    public static HsmDevInf getHsmDev(){
        try {
            return (HsmDevInf) Class.forName("com.dralero.mid.imp.socketimp.HsmDevImp").newInstance();
        } catch (Exception e){
            e.printStackTrace();
            new UnsupportInterfaceException().printStackTrace();
        }
        return null;
    }

    /**
     * Version-1 failures become UnsupportInterfaceException, while version 2 throws a plain
     * Exception with a message.
     */
    public static ICCard2DevInf getICCard2Dev() throws Exception{
        switch(choseVersion()){
            case 1:
                try {
                    return (ICCard2DevInf) Class.forName("com.dralero.mid.imp.socketimp.ICCard2DevSocketImp").newInstance();
                }catch(Exception e){
                    throw new UnsupportInterfaceException();
                }
            case 2:
                throw new Exception("无立式IC卡设备");
        }
        return null;
    }

    /**
     * Here the try encloses the whole switch, so a reflection failure under either version becomes
     * UnsupportInterfaceException after the original stack trace is printed. Example: under
     * version 2 with setCtx never called, the v8 class is constructed with a null Context.
     */
    public static ICCardDevInf getICCardDev() throws Exception {
        try{
            switch (choseVersion()) {
                case 1:
                    return (ICCardDevInf) Class.forName("com.dralero.mid.imp.socketimp.ICCardDevSocketImp").newInstance();
                case 2:
                    // getConstructor matches parameter types exactly, so the v8 class must declare
                    // a public constructor whose single parameter type is Context itself, not a
                    // subclass of it.
                    return (ICCardDevInf) Class.forName("com.dralero.mid.imp.socketimp.v8.ICCardDevSocketImp").getConstructor(Context.class).newInstance(ctx);
            }
            // Reached only for versions other than 1 and 2.
            return null;
        }catch (Exception e){
            e.printStackTrace();
            throw new UnsupportInterfaceException();
        }
    }

    /**
     * Same two-version pattern as getICCardDev, but the original exception is converted without
     * printing it first.
     */
    public static ICCardFinancialAppCmdInf getICCardFinancialAppDev() throws Exception{
        try{
            switch (choseVersion()){
                case 1:
                    return (ICCardFinancialAppCmdInf) Class.forName("com.dralero.mid.imp.socketimp.ICCardFinancialAppCmdImp").newInstance();
                case 2:
                    return (ICCardFinancialAppCmdInf) Class.forName("com.dralero.mid.imp.socketimp.v8.ICCardFinancialAppCmdImp").getConstructor(Context.class).newInstance(ctx);
            }
            return null;
        }catch (Exception e){
            throw new UnsupportInterfaceException();
        }
    }

    /**
     * Version-2 failures are converted too. An exception thrown by the constructor itself arrives
     * wrapped in InvocationTargetException, and it also becomes UnsupportInterfaceException.
     */
    public static ICCardFinancialKernelCmdInf getICCardFinancialKernelDev() throws Exception{
        try{
            switch (choseVersion()){
                case 1:
                    return (ICCardFinancialKernelCmdInf) Class.forName("com.dralero.mid.imp.socketimp.ICCardFinancialKernelCmdImp").newInstance();
                case 2:
                    return (ICCardFinancialKernelCmdInf) Class.forName("com.dralero.mid.imp.socketimp.v8.ICCardFinancialKernelCmdImp").getConstructor(Context.class).newInstance(ctx);
            }
            return null;
        }catch (Exception e){
            throw new UnsupportInterfaceException();
        }
    }

    public static ICCardLoadToKernelRequstCmdInf getICCardLoadToKernelRequstCmdInf() throws Exception{
        try{
            switch (choseVersion()){
                case 1:
                    return (ICCardLoadToKernelRequstCmdInf) Class.forName("com.dralero.mid.imp.socketimp.ICCardLoadToKernelRequstCmdImp").newInstance();
                case 2:
                    return (ICCardLoadToKernelRequstCmdInf) Class.forName("com.dralero.mid.imp.socketimp.v8.ICCardLoadToKernelRequstCmdImp").getConstructor(Context.class).newInstance(ctx);
            }
            return null;
        }catch (Exception e){
            throw new UnsupportInterfaceException();
        }
    }

    /**
     * Supported for version 1 only. Any failure prints a new UnsupportInterfaceException trace
     * without the cause and then leaves the switch, returning null, which is also the result for
     * every other version.
     */
    public static IdCardReader getIdCardDev(){
        switch(choseVersion()){
            case 1:
                try {
                    return (IdCardReader) Class.forName("com.dralero.mid.imp.socketimp.IdCardReaderImp").newInstance();
                }catch(Exception e){
                    new UnsupportInterfaceException().printStackTrace();
                }
        }
        return null;
    }

    public static KeyEventInf getKeyEventInf() throws Exception {
        try{
            switch (choseVersion()) {
                case 1:
                    return (KeyEventInf) Class.forName("com.dralero.mid.imp.socketimp.KeyEventSocketImp").newInstance();
                case 2:
                    return (KeyEventInf) Class.forName("com.dralero.mid.imp.socketimp.v8.KeyEventSocketImp").getConstructor(Context.class).newInstance(ctx);
            }
            return null;
        }catch (Exception e){
            throw new UnsupportInterfaceException();
        }
    }

    /**
     * Obtains the instance through a public static getInstance(Context) method rather than a
     * constructor. It passes the caller's context instead of the stored ctx, so setCtx is not
     * needed for this getter.
     */
    public static LcdManager getLcdManager(Context context){
        switch (choseVersion()){
            case 1:
                try{
                    // 预先加载依赖的类
                    Class.forName("com.dralero.mid.imp.socketimp.ShellmoniterImp");
                    Class.forName("com.dralero.mid.imp.socketimp.LcdManagerImp");
                    // invoke receives null as its target because the method is static. An
                    // exception thrown inside getInstance arrives as InvocationTargetException
                    // and, like a cast failure, is only logged before null is returned.
                    return (LcdManager) Class.forName("com.dralero.mid.imp.socketimp.LcdManagerImp").getMethod("getInstance", Context.class).invoke(null, context);
                }catch(Exception e){
                    new UnsupportInterfaceException().printStackTrace();
                }
        }
        return null;
    }

    /**
     * Follows the getICCardDev pattern: a no-argument constructor for version 1, a Context
     * constructor for version 2, and UnsupportInterfaceException for any failure.
     */
    public static MEM1608CardDevInf getMEM1608CardDev() throws Exception{
        try{
            switch (choseVersion()){
                case 1:
                    return (MEM1608CardDevInf) Class.forName("com.dralero.mid.imp.socketimp.MEM1608CardDevSocketImp").newInstance();
                case 2:
                    return (MEM1608CardDevInf) Class.forName("com.dralero.mid.imp.socketimp.v8.MEM1608CardDevSocketImp").getConstructor(Context.class).newInstance(ctx);
            }
            return null;
        }catch (Exception e){
            throw new UnsupportInterfaceException();
        }
    }

    public static MEMCard2DevInf getMEM2CardDev() throws Exception{
        try{
            switch (choseVersion()){
                case 1:
                    return (MEMCard2DevInf) Class.forName("com.dralero.mid.imp.socketimp.MEMCard2DevSocketImp").newInstance();
                case 2:
                    return (MEMCard2DevInf) Class.forName("com.dralero.mid.imp.socketimp.v8.MEMCard2DevSocketImp").getConstructor(Context.class).newInstance(ctx);
            }
            return null;
        }catch (Exception e){
            throw new UnsupportInterfaceException();
        }
    }

    public static MEMAT24C02CardDevInf getMEMAT24C02CardDev() throws Exception {
        try{
            switch (choseVersion()){
                case 1:
                    return (MEMAT24C02CardDevInf) Class.forName("com.dralero.mid.imp.socketimp.MEMAT24C02CardDevSocketImp").newInstance();
                case 2:
                    return (MEMAT24C02CardDevInf) Class.forName("com.dralero.mid.imp.socketimp.v8.MEMAT24C02CardDevSocketImp").getConstructor(Context.class).newInstance(ctx);
            }
            return null;
        }catch (Exception e){
            throw new UnsupportInterfaceException();
        }
    }

    public static MEMCardDevInf getMEMCardDev() throws Exception{
        try{
            switch (choseVersion()){
                case 1:
                    return (MEMCardDevInf) Class.forName("com.dralero.mid.imp.socketimp.MEMCardDevSocketImp").newInstance();
                case 2:
                    return (MEMCardDevInf) Class.forName("com.dralero.mid.imp.socketimp.v8.MEMCardDevSocketImp").getConstructor(Context.class).newInstance(ctx);
            }
            return null;
        }catch (Exception e){
            throw new UnsupportInterfaceException();
        }
    }

    public static MagCardDevInf getMagCardDev() throws Exception{
        try{
            switch (choseVersion()){
                case 1:
                    return (MagCardDevInf) Class.forName("com.dralero.mid.imp.socketimp.MagCardDevSocketImp").newInstance();
                case 2:
                    return (MagCardDevInf) Class.forName("com.dralero.mid.imp.socketimp.v8.MagCardDevSocketImp").getConstructor(Context.class).newInstance(ctx);
            }
            return null;
        }catch (Exception e){
            throw new UnsupportInterfaceException();
        }
    }

    /**
     * The version-1 branch first initializes the RFID implementation class, and a failure there
     * aborts the Mifare construction. The braces only give the case its own block.
     */
    public static MifareDevInf getMifrareDev() throws Exception {
        try{
            switch (choseVersion()) {
                case 1: {
                    // 预先加载依赖的类
                    Class.forName("com.dralero.mid.imp.socketimp.RFIDDevSocketImp");
                    return (MifareDevInf) Class.forName("com.dralero.mid.imp.socketimp.MifareDevSocketImp").newInstance();
                }
                case 2:
                    return (MifareDevInf) Class.forName("com.dralero.mid.imp.socketimp.v8.MifareDevSocketImp").getConstructor(Context.class).newInstance(ctx);
            }
            return null;
        }catch (Exception e){
            throw new UnsupportInterfaceException();
        }
    }

    /**
     * Supported for version 1 only. A failure is logged as an UnsupportInterfaceException trace
     * and produces null, just as any other version does.
     */
    public static ModemInf getModemDev(){
        switch (choseVersion()){
            case 1:
                try{
                    return(ModemInf) Class.forName("com.dralero.mid.imp.socketimp.ModemImp").newInstance();
                }catch (Exception e){
                    new UnsupportInterfaceException().printStackTrace();
                }
        }
        return null;
    }

    public static OledDevInf getOledDev(){
        switch(choseVersion()){
            case 1:
                try{
                    return (OledDevInf) Class.forName("com.dralero.mid.imp.socketimp.OledDevImp").newInstance();
                }catch (Exception e){
                    new UnsupportInterfaceException().printStackTrace();
                }
        }
        return null;
    }

    /**
     * Preloads the same native serial class as getCustomDisplayDev before instantiating. Version 2
     * throws a plain Exception with a message.
     */
    public static OneCardSolutionInf getOneCardSolutionDev() throws Exception {
        switch (choseVersion()){
            case 1:
                try{
                    // 预先加载依赖的类
                    Class.forName("com.dralero.dev_manager.SerialPort2Native");
                    return (OneCardSolutionInf) Class.forName("com.dralero.mid.imp.socketimp.OneCardSolutionImp").newInstance();
                }catch(Exception e){
                    throw new UnsupportInterfaceException();
                }
            case 2:
                throw new Exception("未实现一卡通接口");
        }
        return null;
    }

    /**
     * Version 1 initializes SystemDevSocketImp before building the PIN pad, while version 2 builds
     * its v8 class directly with the stored ctx.
     */
    public static PINPadDevInf getPINPadDev() throws Exception{
        try{
            switch (choseVersion()) {
                case 1: {
                    // 预先加载依赖的类
                    Class.forName("com.dralero.mid.imp.socketimp.SystemDevSocketImp");
                    return (PINPadDevInf) Class.forName("com.dralero.mid.imp.socketimp.PinPadDevSocketImp").newInstance();
                }
                case 2:
                    return (PINPadDevInf) Class.forName("com.dralero.mid.imp.socketimp.v8.PinPadDevSocketImp").getConstructor(Context.class).newInstance(ctx);
            }
            return null;

        }catch (Exception e){
            throw new UnsupportInterfaceException();
        }
    }

    /**
     * Prints only the original exception before returning null. Unlike the neighbouring
     * null-returning getters, it creates no UnsupportInterfaceException trace.
     */
    public static PINPadGlobalNorKeyUtilInf getPINPadGlobalNkeyUtil(){
        switch (choseVersion()){
            case 1:
                try{
                    return (PINPadGlobalNorKeyUtilInf) Class.forName("com.dralero.mid.imp.socketimp.PINPadGlobalNorKeyUtil").newInstance();
                }catch(Exception e){
                    e.printStackTrace();
                }
        }
        return null;
    }

    public static PINPadNorKeyDevInf getPINPadNorKeyDev() throws Exception{
        switch(choseVersion()){
            case 1:
                try{
                    return (PINPadNorKeyDevInf) Class.forName("com.dralero.mid.imp.socketimp.PINPadNorKeyDevSocketImp").newInstance();
                }catch (Exception e){
                    throw new UnsupportInterfaceException();
                }
            case 2:
                throw new Exception("未实现PINPadNorKeyDev设备");
        }
        return null;
    }

    /**
     * The slot number is forwarded to the constructor: version 1 looks up one with a single
     * primitive byte parameter, and version 2 one with (Context, byte). Example: slot 1 under
     * version 2 builds the v8 class with the stored ctx and (byte) 1. Reflection unwraps the boxed
     * Byte to match the primitive parameter.
     */
    public static PSAMDevinf getPSAMCardDev(byte slot) throws Exception{
        try{
            switch (choseVersion()) {
                case 1:
                    return (PSAMDevinf) Class.forName("com.dralero.mid.imp.socketimp.PSAMDevSocketImp").getConstructor(byte.class).newInstance(slot);
                case 2:
                    return (PSAMDevinf) Class.forName("com.dralero.mid.imp.socketimp.v8.PSAMDevSocketImp").getConstructor(Context.class, byte.class).newInstance(ctx, slot);
            }
            return null;
        }catch(Exception e){
            e.printStackTrace();
            throw new UnsupportInterfaceException();
        }
    }

    /**
     * Version 1 initializes SystemDevSocketImp first, as getPINPadDev and getExternalPINPadDev do,
     * while version 2 needs no preloading.
     */
    public static PrinterDevInf getPrinterDev() throws Exception{
        try{
            switch (choseVersion()){
                case 1:
                {
                    // 预先加载依赖的类
                    Class.forName("com.dralero.mid.imp.socketimp.SystemDevSocketImp");
                    return (PrinterDevInf) Class.forName("com.dralero.mid.imp.socketimp.PrinterDevSocketImp").newInstance();
                }
                case 2:
                    return (PrinterDevInf) Class.forName("com.dralero.mid.imp.socketimp.v8.PrinterDevSocketImp").getConstructor(Context.class).newInstance(ctx);
            }
            return null;
        }catch (Exception e){
            throw new UnsupportInterfaceException();
        }
    }

    /**
     * Its version-1 class is the same one getMifrareDev initializes before building the Mifare
     * device.
     */
    public static RFIDDevInf getRFIDDev() throws Exception {
        try{
            switch (choseVersion()){
                case 1:
                    return (RFIDDevInf) Class.forName("com.dralero.mid.imp.socketimp.RFIDDevSocketImp").newInstance();
                case 2:
                    return (RFIDDevInf) Class.forName("com.dralero.mid.imp.socketimp.v8.RFIDDevSocketImp").getConstructor(Context.class).newInstance(ctx);
            }
            return null;
        }catch (Exception e){
            throw new UnsupportInterfaceException();
        }
    }

    public static ScreenTouchListener getScreenTouchListener() throws Exception{
        try{
            switch(choseVersion()) {
                case 1:
                    return (ScreenTouchListener) Class.forName("com.dralero.mid.imp.socketimp.ScreenOnTouchListsnerSocketImp").newInstance();
                case 2:
                    return (ScreenTouchListener) Class.forName("com.dralero.mid.imp.socketimp.v8.ScreenOnTouchListsnerSocketImp").getConstructor(Context.class).newInstance(ctx);
            }
            return null;
        }catch (Exception e){
            throw new UnsupportInterfaceException();
        }
    }

    /**
     * The class name string must match the implementation class exactly. A mismatch shows up only
     * at run time, as UnsupportInterfaceException.
     */
    public static SerialPort7Inf getSerialPort7Inf() throws Exception {
        switch(choseVersion()){
            case 1:
                try {
                    return(SerialPort7Inf) Class.forName("com.dralero.mid.imp.socketimp.SerialPoart7Imp").newInstance();
                }catch(Exception e){
                    throw new UnsupportInterfaceException();
                }
            case 2:
                throw new Exception("未实现串口7测试");
        }
        return null;
    }

    public static SerialPortInf getSerialPortDev() throws Exception{
        switch(choseVersion()){
            case 1:
                try{
                    return (SerialPortInf) Class.forName("com.dralero.mid.imp.socketimp.SerialPortSocketImp").newInstance();
                }catch(Exception e){
                    throw new UnsupportInterfaceException();
                }
            case 2:
                throw new Exception("未实现串口接口");
        }
        return null;
    }

    public static ShellMoniter getShellMoniter() throws Exception{
        switch(choseVersion()) {
            case 1:
                try {
                    return (ShellMoniter) Class.forName("com.dralero.mid.imp.socketimp.ShellmoniterImp").newInstance();
                }catch(Exception e){
                    throw new UnsupportInterfaceException();
                }
            case 2:
                throw new Exception("未实现shell模拟器");
        }
        return null;
    }

    /**
     * Several version-1 getters preload this same class before building their own device. A class
     * is initialized only once per class loader, so repeated preloading and this direct
     * construction share that one initialization.
     */
    public static SystemDevInf getSystemDev()throws Exception{
        try{
            switch (choseVersion()){
                case 1:
                    return (SystemDevInf) Class.forName("com.dralero.mid.imp.socketimp.SystemDevSocketImp").newInstance();
                case 2:
                    return (SystemDevInf) Class.forName("com.dralero.mid.imp.socketimp.v8.SystemDevSocketImp").getConstructor(Context.class).newInstance(ctx);
            }
            return null;
        }catch (Exception e){
            throw new UnsupportInterfaceException();
        }
    }

    /**
     * Supported for version 1 only. A failure logs an UnsupportInterfaceException trace without
     * the cause and returns null.
     */
    public static SystemUtilInf getSystemUtil(){
        switch(choseVersion()) {
            case 1:{
                try {
                    return (SystemUtilInf) Class.forName("com.dralero.mid.imp.socketimp.SystemUtilImp").newInstance();
                }catch(Exception e){
                    new UnsupportInterfaceException().printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Like getLcdManager, it goes through a static getInstance(Context) with the caller's context.
     * On failure it prints both the real exception and an UnsupportInterfaceException trace and
     * returns null, which is also the result for any version other than 1.
     */
    public static TextToSpeechInf getTextToSppechDev(Context context){
        switch (choseVersion()){
            case 1:{
                try{
                    return (TextToSpeechInf) Class.forName("com.dralero.mid.imp.socketimp.TextToSpeachImp")
                            .getMethod("getInstance", Context.class)
                            .invoke(null, context);
                }catch(Exception e){
                    e.printStackTrace();
                    new UnsupportInterfaceException().printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * The braces around the try only scope it: case 1 always returns or throws, so control never
     * falls into case 2.
     */
    public static UpdateM3Inf getUpdateM3Inf() throws Exception{
        switch (choseVersion()){
            case 1:
            {
                try{
                    return (UpdateM3Inf) Class.forName("com.dralero.mid.imp.socketimp.UpdateM3Imp").newInstance();
                }catch(Exception e){
                    throw new UnsupportInterfaceException();
                }
            }
            case 2:
                throw new Exception("未实现UpdateM3");
        }
        return null;
    }

    /**
     * Supported for version 1 only. Failures and every other version yield null instead of an
     * exception.
     */
    public static UpdateUtil getUpdateMid2Util(){
        switch (choseVersion()){
            case 1:
            {
                try {
                    return (UpdateUtil) Class.forName("com.dralero.mid.imp.socketimp.UpdateUtilImp").newInstance();
                }catch(Exception e){
                    new UnsupportInterfaceException().printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * The supported version is the reverse of the others: version 1 throws a plain Exception, and
     * version 2 builds the v8 class through a (Context, int) constructor. There is no try here, so
     * ClassNotFoundException, NoSuchMethodException or InvocationTargetException reach the caller
     * as they are, never as UnsupportInterfaceException.
     */
    public static UsbSerialPortInf getUsbSerialPort(int number) throws Exception {
        switch(choseVersion()){
            case 1:
                throw new Exception("未实现usb设备");
            case 2:
                // Example: getUsbSerialPort(2) under version 2 calls that constructor with the
                // stored ctx and the int 2.
                return (UsbSerialPortInf) Class.forName("com.dralero.mid.imp.socketimp.v8.UsbSerialPortSocketImp").getConstructor(Context.class, int.class).newInstance(ctx,number);
        }
        return null;
    }

    /**
     * Supported for version 1 only. Version-1 failures become UnsupportInterfaceException, while
     * version 2 throws a plain Exception with a message.
     */
    public static XZF10PINPadInf getXZF10PINPadDev() throws Exception{
        switch(choseVersion()){
            case 1:
                try{
                    return (XZF10PINPadInf) Class.forName("com.dralero.mid.imp.socketimp.XZF10PINPadDevSocketImp").newInstance();
                }catch (Exception e){
                    throw new UnsupportInterfaceException();
                }
            case 2:
                throw new Exception("未实现XZF10密码键盘");
        }
        return null;
    }

    /**
     * 不支持的接口
     */
    static class UnsupportInterfaceException extends Exception {

    }
}

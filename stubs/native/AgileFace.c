/*
 * Stand-in for libAgileFace.so, the live-face SDK's native library that utils.LoadFaceDetectTask loads before it
 * starts FaceDetectRGBActivity2, which can't be had. The stand-in activity needs no native code, so this library
 * only loads.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}

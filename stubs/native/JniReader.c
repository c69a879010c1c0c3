/*
 * Stand-in for libJniReader.so, the ZY ("忠友") reader's native library behind com.rennevik.device.RennevikJniReader,
 * which can't be had. It runs no reader protocol: JniStartRead answers with the card in the file that the system
 * property "rennevik.card" names (the reader's 256 bytes of card text, then its 1024-byte photo), as the real
 * library does once it has read a card: SendDn, then DoneReadCard(255, text, photo). No file: DoneWithError.
 */
#include "property_file.h"
#include <stdio.h>

#define TEXT_LEN 256
#define PHOTO_LEN 1024

static jbyteArray bytes(JNIEnv *env, const unsigned char *data, int len) {
    jbyteArray array = (*env)->NewByteArray(env, len);
    (*env)->SetByteArrayRegion(env, array, 0, len, (const jbyte *) data);
    return array;
}

static int read_card(JNIEnv *env, unsigned char *card) {
    FILE *file = open_property_file(env, "rennevik.card", "rb");
    if (file == NULL) {
        return 0;
    }
    size_t read = fread(card, 1, TEXT_LEN + PHOTO_LEN, file);
    fclose(file);
    return read == TEXT_LEN + PHOTO_LEN;
}

JNIEXPORT jint JNICALL Java_com_rennevik_device_RennevikJniReader_JniStartRead(JNIEnv *env, jobject self,
        jobject callback, jstring text, jint option, jint type) {
    unsigned char card[TEXT_LEN + PHOTO_LEN];
    unsigned char dn[20] = {0};
    jclass reader = (*env)->GetObjectClass(env, callback);
    if (!read_card(env, card)) {
        jmethodID error = (*env)->GetMethodID(env, reader, "DoneWithError", "(ILjava/lang/String;)V");
        (*env)->CallVoidMethod(env, callback, error, 40001, (*env)->NewStringUTF(env, "没有读到身份证"));
        return 1;
    }
    /* the device code (bytes 3..18) also keys the photo cache: a hash (64-bit FNV-1a) of the whole card, text and
       photo, so that each card has its own */
    unsigned long long hash = 14695981039346656037ULL;
    for (int i = 0; i < TEXT_LEN + PHOTO_LEN; i++) {
        hash = (hash ^ card[i]) * 1099511628211ULL;
    }
    for (int i = 3; i < 19; i++) {
        hash = (hash ^ i) * 1099511628211ULL;
        dn[i] = (unsigned char) (hash >> 56);
    }
    jmethodID sendDn = (*env)->GetMethodID(env, reader, "SendDn", "([B)V");
    (*env)->CallVoidMethod(env, callback, sendDn, bytes(env, dn, sizeof dn));
    jmethodID done = (*env)->GetMethodID(env, reader, "DoneReadCard", "(I[B[B)V");
    (*env)->CallVoidMethod(env, callback, done, 255, bytes(env, card, TEXT_LEN), bytes(env, card + TEXT_LEN, PHOTO_LEN));
    return 1;
}

JNIEXPORT void JNICALL Java_com_rennevik_device_RennevikJniReader_RennevikBeep(JNIEnv *env, jobject self, jobject reader) {
}

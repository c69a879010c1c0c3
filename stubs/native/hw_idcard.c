/*
 * Stand-in for libhw_idcard.so, the ID-card OCR engine behind com.gardanex.ocrcore.IDCardRecognize, which can't be had.
 * It reads no text from the picture: it decodes the JPEG it is given (its frame header) and, when that is a picture of
 * card size, answers with the card fields in the file that the system property "hw_idcard.card" names (UTF-8 lines
 * key=value: name, gender, people, birth_year, birth_month, birth_day, address, id_number, authority, valid_date).
 * A picture that is no JPEG, or no such file, is "no card found": the recognize calls answer -1. No head picture.
 */
#include "property_file.h"
#include <stdio.h>
#include <string.h>

#define FIELDS 10
#define VALUE_LEN 512

static const char *KEYS[FIELDS] = {"name", "gender", "people", "birth_year", "birth_month", "birth_day", "address",
        "id_number", "authority", "valid_date"};
static char values[FIELDS][VALUE_LEN];
static int width, height;

/* The frame size from the JPEG's SOF segment; 0 when the data is no JPEG. */
static int decode_jpeg(const unsigned char *data, long size) {
    long i = 2;
    width = height = 0;
    if (size < 4 || data[0] != 0xFF || data[1] != 0xD8) {
        return 0;
    }
    while (i + 9 < size && data[i] == 0xFF) {
        unsigned char marker = data[i + 1];
        long length = (data[i + 2] << 8) | data[i + 3];
        if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
            height = (data[i + 5] << 8) | data[i + 6];
            width = (data[i + 7] << 8) | data[i + 8];
            return width > 0 && height > 0;
        }
        i += 2 + length;
    }
    return 0;
}

static int read_fields(JNIEnv *env) {
    char line[VALUE_LEN + 32];
    int found = 0;
    FILE *file = open_property_file(env, "hw_idcard.card", "r");
    if (file == NULL) {
        return 0;
    }
    memset(values, 0, sizeof(values));
    while (fgets(line, sizeof(line), file) != NULL) {
        char *eq = strchr(line, '=');
        if (eq == NULL) {
            continue;
        }
        *eq = '\0';
        eq[1 + strcspn(eq + 1, "\r\n")] = '\0';
        for (int k = 0; k < FIELDS; k++) {
            if (strcmp(line, KEYS[k]) == 0) {
                strncpy(values[k], eq + 1, VALUE_LEN - 1);
                found = 1;
            }
        }
    }
    fclose(file);
    return found;
}

static int recognize(JNIEnv *env, const unsigned char *data, long size) {
    return decode_jpeg(data, size) && width >= 100 && height >= 60 && read_fields(env) ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_gardanex_ocrcore_IDCardRecognize_nativeIDCardRcgInitialize(JNIEnv *env, jclass c, jstring cfg) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_gardanex_ocrcore_IDCardRecognize_nativeIDCardRecognizeBytes(JNIEnv *env, jclass c,
        jbyteArray image, jint size) {
    jbyte *data = (*env)->GetByteArrayElements(env, image, NULL);
    int result = recognize(env, (const unsigned char *) data, size);
    (*env)->ReleaseByteArrayElements(env, image, data, JNI_ABORT);
    return result;
}

JNIEXPORT jint JNICALL Java_com_gardanex_ocrcore_IDCardRecognize_nativeIDCardRecognize(JNIEnv *env, jclass c, jstring path) {
    static unsigned char data[8 << 20];
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *file = fopen(name, "rb");
    (*env)->ReleaseStringUTFChars(env, path, name);
    if (file == NULL) {
        return -1;
    }
    long size = (long) fread(data, 1, sizeof(data), file);
    fclose(file);
    return recognize(env, data, size);
}

JNIEXPORT void JNICALL Java_com_gardanex_ocrcore_IDCardRecognize_nativeIDCardExit(JNIEnv *env, jclass c) {
}

JNIEXPORT void JNICALL Java_com_gardanex_ocrcore_IDCardRecognize_nativeFreeResult(JNIEnv *env, jclass c) {
}

#define GETTER(name, index) \
    JNIEXPORT jstring JNICALL Java_com_gardanex_ocrcore_IDCardRecognize_##name(JNIEnv *env, jclass c) { \
        return (*env)->NewStringUTF(env, values[index]); \
    }

GETTER(nativeGetCardName, 0)
GETTER(nativeGetCardGender, 1)
GETTER(nativeGetCardPeople, 2)
GETTER(nativeGetCardBirthYear, 3)
GETTER(nativeGetCardBirthMonth, 4)
GETTER(nativeGetCardBirthDay, 5)
GETTER(nativeGetCardAddress, 6)
GETTER(nativeGetCardIDNumber, 7)
GETTER(nativeGetCardAuthority, 8)
GETTER(nativeGetCardValidDate, 9)

JNIEXPORT jint JNICALL Java_com_gardanex_ocrcore_IDCardRecognize_nativeGetCardRGNPicWidth(JNIEnv *env, jclass c) {
    return width;
}

JNIEXPORT jint JNICALL Java_com_gardanex_ocrcore_IDCardRecognize_nativeGetCardRGNPicHeight(JNIEnv *env, jclass c) {
    return height;
}

JNIEXPORT jint JNICALL Java_com_gardanex_ocrcore_IDCardRecognize_nativeGetHeadPicWidth(JNIEnv *env, jclass c) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_gardanex_ocrcore_IDCardRecognize_nativeGetHeadPicHeight(JNIEnv *env, jclass c) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_gardanex_ocrcore_IDCardRecognize_nativeSaveHeadPic(JNIEnv *env, jclass c, jstring path) {
    return -1;
}

JNIEXPORT jint JNICALL Java_com_gardanex_ocrcore_IDCardRecognize_nativeSaveCardRGNPic(JNIEnv *env, jclass c, jstring path) {
    return -1;
}

/*
 * Shared by the native stand-ins in this folder: the file that a Java system property names, as the run supplies it.
 */
#include <jni.h>
#include <stdio.h>

/* Opens the file that the system property names; NULL when the property is unset or the file can't be opened. */
static FILE *open_property_file(JNIEnv *env, const char *property, const char *mode) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring path = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, property));
    if (path == NULL) {
        return NULL;
    }
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *file = fopen(name, mode);
    (*env)->ReleaseStringUTFChars(env, path, name);
    return file;
}

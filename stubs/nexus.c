/*
 * Stand-in for the game's native engine (libnexus, not rebuilt here): the three calls the Java
 * side declares native. Each prints one line naming the call and its arguments through Java's
 * System.out, so that it comes in order with Java's own output.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *line)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, outField);
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

static const char *text(jboolean value)
{
    return value ? "true" : "false";
}

JNIEXPORT jint JNICALL Java_com_allatia_PresenceListener_userpresent(JNIEnv *env, jclass cls, jboolean present)
{
    char line[64];
    snprintf(line, sizeof line, "userpresent(%s)", text(present));
    say(env, line);
    return 0;
}

JNIEXPORT void JNICALL Java_com_allatia_JNexusInterface_setAdWatching(JNIEnv *env, jclass cls, jint id, jboolean watching)
{
    char line[64];
    snprintf(line, sizeof line, "setAdWatching(%d, %s)", (int)id, text(watching));
    say(env, line);
}

JNIEXPORT void JNICALL Java_com_allatia_JNexusInterface_updateIsWatchingFullscreen(JNIEnv *env, jclass cls, jboolean watching)
{
    char line[64];
    snprintf(line, sizeof line, "updateIsWatchingFullscreen(%s)", text(watching));
    say(env, line);
}

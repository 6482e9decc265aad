/*
 * Stand-in for the native engine liblanmerix, which is not rebuilt here: one JNI function for each
 * native method of Wc2Activity and DemoRenderer. Each prints its name and arguments on one line and
 * does nothing else.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

#define ENGINE(name) Java_com_lanmerix_wc2CM_##name

static void say(const char *format, ...)
{
	va_list args;
	va_start(args, format);
	vprintf(format, args);
	va_end(args);
	putchar('\n');
	fflush(stdout);
}

JNIEXPORT void JNICALL ENGINE(Wc2Activity_PurchaseSuccess)(JNIEnv *env, jclass cls, jint purchaseIndex)
{
	say("PurchaseSuccess(%d)", purchaseIndex);
}

JNIEXPORT void JNICALL ENGINE(Wc2Activity_nativeSetPaths)(JNIEnv *env, jclass cls, jstring apkPath, jstring filePath, jstring langDir)
{
	const char *apk = (*env)->GetStringUTFChars(env, apkPath, NULL);
	const char *file = (*env)->GetStringUTFChars(env, filePath, NULL);
	const char *lang = (*env)->GetStringUTFChars(env, langDir, NULL);
	say("nativeSetPaths(%s, %s, %s)", apk, file, lang);
	(*env)->ReleaseStringUTFChars(env, apkPath, apk);
	(*env)->ReleaseStringUTFChars(env, filePath, file);
	(*env)->ReleaseStringUTFChars(env, langDir, lang);
}

JNIEXPORT void JNICALL ENGINE(Wc2Activity_nativeResume)(JNIEnv *env, jclass cls) { say("nativeResume()"); }
JNIEXPORT void JNICALL ENGINE(Wc2Activity_nativePause)(JNIEnv *env, jclass cls) { say("nativePause()"); }
JNIEXPORT void JNICALL ENGINE(Wc2Activity_nativeDone)(JNIEnv *env, jclass cls) { say("nativeDone()"); }

JNIEXPORT void JNICALL ENGINE(DemoRenderer_nativeInit)(JNIEnv *env, jclass cls, jint screenWidth, jint screenHeight, jint hdVersion, jint optimize)
{
	say("nativeInit(%d, %d, %d, %d)", screenWidth, screenHeight, hdVersion, optimize);
}

JNIEXPORT void JNICALL ENGINE(DemoRenderer_nativeResize)(JNIEnv *env, jclass cls, jint w, jint h)
{
	say("nativeResize(%d, %d)", w, h);
}

JNIEXPORT void JNICALL ENGINE(DemoRenderer_nativeRender)(JNIEnv *env, jclass cls) { say("nativeRender()"); }

JNIEXPORT void JNICALL ENGINE(DemoRenderer_nativeTouch)(JNIEnv *env, jclass cls, jint action, jfloat x, jfloat y)
{
	say("nativeTouch(%d, %.1f, %.1f)", action, x, y);
}

/*
 * Stand-in for the native library jxffmpegrun (FFmpeg built for Android) that
 * sdk.com.myvideosdk.utils.FFmpegUtil loads: ffmpegRun(String[]) hands the command line to
 * Debian's /usr/bin/ffmpeg (stdin from /dev/null) and returns its exit code (0 = done).
 * The other names FFmpegUtil loads (avutil, fdk-aac, avcodec, ...) are built as empty libraries.
 */
#include <jni.h>
#include <fcntl.h>
#include <spawn.h>
#include <stdlib.h>
#include <string.h>
#include <sys/wait.h>

extern char **environ;

JNIEXPORT jint JNICALL Java_sdk_com_myvideosdk_utils_FFmpegUtil_ffmpegRun(JNIEnv *env, jobject self, jobjectArray commands)
{
    jsize n = (*env)->GetArrayLength(env, commands);
    char **argv = calloc(n + 1, sizeof(char *));
    for (jsize i = 0; i < n; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, commands, i);
        const char *c = (*env)->GetStringUTFChars(env, s, NULL);
        argv[i] = strdup(c);
        (*env)->ReleaseStringUTFChars(env, s, c);
    }
    posix_spawn_file_actions_t actions;
    posix_spawn_file_actions_init(&actions);
    posix_spawn_file_actions_addopen(&actions, 0, "/dev/null", O_RDONLY, 0);
    pid_t pid;
    int status = -1;
    if (posix_spawn(&pid, "/usr/bin/ffmpeg", &actions, NULL, argv, environ) == 0) {
        waitpid(pid, &status, 0);
    }
    posix_spawn_file_actions_destroy(&actions);
    for (jsize i = 0; i < n; i++) {
        free(argv[i]);
    }
    free(argv);
    return status != -1 && WIFEXITED(status) ? WEXITSTATUS(status) : -1;
}

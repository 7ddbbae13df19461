/*
 * Stand-in for the camera SDK library camapp_jni (the natives of com.melderio.camera.NetSdk):
 * one simulated camera, no network. Written from the app's calls only.
 *
 * - Address: environment variable CAMERA_ADDRESS, default "127.0.0.1". nativeLogin accepts only
 *   that address (else -11307). Account: user "admin", password "admin123" (else -11301);
 *   nativeModifyPassword changes the password in memory. No call needs a login.
 * - Data files, read once from CAMERA_DIR (set by the build): config1/14/16/25.json, the factory
 *   documents of configs 1 (read-only), 14, 16 and 25 (leading "//" lines are skipped), and
 *   sample.h264, a short H.264 baseline stream (320x240, 10 fps, key frame every 10 frames,
 *   Annex-B) that preview and playback loop over.
 * - Preview and playback: each runs on its own thread, 20 ms ticks: every tick one audio packet
 *   (type 7: 20 zero header bytes + 320 G.711 A-law bytes = 20 ms of a 1 kHz tone, 16 kHz mono),
 *   every 5th tick one video access unit (type 1 with SPS/PPS in front of the IDR slice, else 2).
 * - Recordings: on today and on the days 1, 2, 4 and 7 days before it (local time), each day
 *   00:00:00-01:30:00, 08:00:00-09:00:00 and 13:20:00-13:50:00.
 * - disconnectCallback is never called: this camera never drops a session.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#ifndef CAMERA_DIR
#define CAMERA_DIR "."
#endif

#define ERR_NO_DEVICE (-11307)
#define ERR_PASSWORD (-11301)
#define TICK_US 20000 /* one audio packet */
#define VIDEO_EVERY 5 /* ticks per video frame: 10 fps */
#define SAMPLES 320   /* A-law bytes per audio packet */
#define HEADER 20     /* audio packet header */

static JavaVM *vm;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/*
 * Callback target. nativeInit makes its argument the target (replacing the last) and counts;
 * nativeUninit uncounts and drops the target only when every nativeInit has been matched. Each
 * screen that calls nativeUninit (LoginActivity, SearchActivity, EquipmentActivity,
 * PlayFragment) called nativeInit itself before, so while any screen that wants callbacks is
 * alive its own nativeInit is still unmatched: a closing screen's late nativeUninit (it runs in
 * onDestroy, after the next screen's nativeInit) never takes the target from the next screen.
 * Streams do not belong to a target: they call back whatever target is current at call time.
 */
static jobject target;
static int init_count;

static char password[128] = "admin123";
static long sessions;

/* Preview: nativeStartPreview always (re)starts it, nativeStopPreview always stops it (the
 * app's PlayFragment starts it from surfaceCreated, after the previous screen's onDestroy has
 * stopped it). A stream thread runs while its generation is current. */
static unsigned preview_gen;

/* Playback: one range at a time; times in microseconds since the epoch. */
static struct {
    unsigned gen;
    int active, paused, speed_exp, rewind;
    int64_t start, end, pos;
} pb;

static struct config {
    int cmd;
    const char *file;
    char *factory, *current;
} configs[] = {{1, "config1.json"}, {14, "config14.json"}, {16, "config16.json"}, {25, "config25.json"}};
#define N_CONFIGS ((int)(sizeof configs / sizeof configs[0]))

static struct au {
    unsigned char *data;
    int len, type;
} *aus;
static int n_aus;
static unsigned char audio_packet[HEADER + SAMPLES];

/* ---------- data ---------- */

static unsigned char *read_file(const char *name, long *len) {
    char path[4096];
    snprintf(path, sizeof path, "%s/%s", CAMERA_DIR, name);
    FILE *f = fopen(path, "rb");
    unsigned char *d = NULL;
    if (f && fseek(f, 0, SEEK_END) == 0 && (*len = ftell(f)) >= 0 && fseek(f, 0, SEEK_SET) == 0 &&
        (d = malloc(*len + 1)) && fread(d, 1, *len, f) == (size_t)*len) {
        d[*len] = 0;
    } else {
        fprintf(stderr, "camera: cannot read %s\n", path);
        free(d);
        d = NULL;
    }
    if (f) fclose(f);
    return d;
}

static char *read_doc(const char *name) {
    long len;
    char *d = (char *)read_file(name, &len), *p = d;
    while (p && strncmp(p, "//", 2) == 0) p = strchr(p, '\n') ? strchr(p, '\n') + 1 : p + strlen(p);
    if (p && p != d) memmove(d, p, strlen(p) + 1);
    return d;
}

/* G.711 A-law, the inverse of the app's decoder (app.audio.ALawDecoder). */
static unsigned char alaw(int pcm) {
    int mask = 0xD5, seg = 0;
    if (pcm < 0) {
        mask = 0x55;
        pcm = -pcm - 1;
    }
    pcm >>= 3;
    while (seg < 8 && pcm >= (0x20 << seg)) seg++;
    if (seg == 8) return 0x7F ^ mask;
    return ((seg << 4) | ((pcm >> (seg < 2 ? 1 : seg)) & 0xF)) ^ mask;
}

/* Splits the sample into access units, each NAL with a 4-byte start code; an IDR unit that
 * lacks SPS/PPS gets the last ones seen in front of its first slice. */
static void load_stream(void) {
    long n;
    unsigned char *d = read_file("sample.h264", &n);
    if (!d) return;
    unsigned char *buf = malloc(2 * n + 16), *sps = NULL, *pps = NULL;
    long sps_len = 0, pps_len = 0, len = 0, i = 0;
    int vcl = 0, has_sps = 0, has_pps = 0, idr = 0;
    aus = calloc(n / 4 + 1, sizeof *aus);
    while (i + 3 <= n && !(d[i] == 0 && d[i + 1] == 0 && d[i + 2] == 1)) i++;
    while (i + 3 <= n) {
        long s = i + 3, e = s;
        while (e + 3 <= n && !(d[e] == 0 && d[e + 1] == 0 && d[e + 2] == 1)) e++;
        i = e + 3 <= n ? e : n;
        if (e + 3 > n) e = n;
        while (e > s && d[e - 1] == 0) e--;
        if (e <= s) continue;
        int t = d[s] & 0x1F, is_vcl = t == 1 || t == 5;
        if (vcl && (!is_vcl || (e - s > 1 && (d[s + 1] & 0x80)))) { /* a new access unit */
            aus[n_aus].data = memcpy(malloc(len), buf, len);
            aus[n_aus].len = len;
            aus[n_aus++].type = idr ? 1 : 2;
            len = vcl = has_sps = has_pps = idr = 0;
        }
        if (t == 5 && !idr && !(has_sps && has_pps) && sps && pps) {
            memcpy(buf + len, "\0\0\0\1", 4), memcpy(buf + len + 4, sps, sps_len), len += 4 + sps_len;
            memcpy(buf + len, "\0\0\0\1", 4), memcpy(buf + len + 4, pps, pps_len), len += 4 + pps_len;
        }
        memcpy(buf + len, "\0\0\0\1", 4), memcpy(buf + len + 4, d + s, e - s), len += 4 + (e - s);
        if (t == 7) has_sps = 1, sps = d + s, sps_len = e - s;
        if (t == 8) has_pps = 1, pps = d + s, pps_len = e - s;
        idr |= t == 5;
        vcl |= is_vcl;
    }
    if (vcl) {
        aus[n_aus].data = memcpy(malloc(len), buf, len);
        aus[n_aus].len = len;
        aus[n_aus++].type = idr ? 1 : 2;
    }
    free(buf);
    free(d);
}

static void load(void) {
    static const short tone[16] = {0,     3061,  5657,  7391,  8000,  7391,  5657,  3061,
                                   0,     -3061, -5657, -7391, -8000, -7391, -5657, -3061};
    for (int i = 0; i < N_CONFIGS; i++) {
        configs[i].factory = read_doc(configs[i].file);
        configs[i].current = configs[i].factory ? strdup(configs[i].factory) : NULL;
    }
    load_stream();
    for (int i = 0; i < SAMPLES; i++) audio_packet[HEADER + i] = alaw(tone[i % 16]);
}

/* ---------- small helpers ---------- */

static const char *address(void) {
    const char *a = getenv("CAMERA_ADDRESS");
    return a && *a ? a : "127.0.0.1";
}

static char *dup_string(JNIEnv *env, jstring s) {
    if (!s) return NULL;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *r = c ? strdup(c) : NULL;
    if (c) (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

static int same(const char *a, const char *b) { return strcmp(a ? a : "", b ? b : "") == 0; }

/* "yyyy-MM-dd HH:mm:ss" local time <-> time_t */
static time_t parse_time(const char *s) {
    struct tm tm = {0};
    if (!s || sscanf(s, "%d-%d-%d %d:%d:%d", &tm.tm_year, &tm.tm_mon, &tm.tm_mday, &tm.tm_hour,
                     &tm.tm_min, &tm.tm_sec) != 6)
        return -1;
    tm.tm_year -= 1900;
    tm.tm_mon -= 1;
    tm.tm_isdst = -1;
    return mktime(&tm);
}

static void format_time(time_t t, const char *fmt, char *out, size_t size) {
    struct tm tm;
    localtime_r(&t, &tm);
    strftime(out, size, fmt, &tm);
}

/* Copies the string value of "key" in a flat JSON document (no escapes). */
static void json_string(const char *doc, const char *key, char *out, size_t size) {
    char pattern[64];
    const char *p;
    size_t n = 0;
    snprintf(pattern, sizeof pattern, "\"%s\"", key);
    if (doc && (p = strstr(doc, pattern)) && (p = strchr(p + strlen(pattern), '"')))
        for (p++; *p && *p != '"' && n + 1 < size; p++) out[n++] = *p;
    out[n] = 0;
}

/* ---------- recordings ---------- */

static const int record_days[] = {0, 1, 2, 4, 7}; /* days before today */
static const int record_segments[][2] = {{0, 5400}, {28800, 32400}, {48000, 49800}}; /* s of day */
#define N_DAYS ((int)(sizeof record_days / sizeof record_days[0]))
#define N_SEGMENTS ((int)(sizeof record_segments / sizeof record_segments[0]))

/* Local date of today minus `back` days, at the given second of that day. */
static time_t day_time(int back, int second, struct tm *date) {
    time_t now = time(NULL);
    struct tm tm;
    localtime_r(&now, &tm);
    tm.tm_mday -= back;
    tm.tm_hour = second / 3600;
    tm.tm_min = second / 60 % 60;
    tm.tm_sec = second % 60;
    tm.tm_isdst = -1;
    time_t t = mktime(&tm);
    if (date) *date = tm;
    return t;
}

/* ---------- callbacks ---------- */

/* Calls a void method of the current target, looked up by name and signature now; a target
 * without it is skipped. */
static void call_target(JNIEnv *env, const char *name, const char *sig, ...) {
    pthread_mutex_lock(&lock);
    jobject obj = target ? (*env)->NewLocalRef(env, target) : NULL;
    pthread_mutex_unlock(&lock);
    if (!obj) return;
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID m = (*env)->GetMethodID(env, cls, name, sig);
    if (!m) {
        (*env)->ExceptionClear(env);
    } else {
        va_list args;
        va_start(args, sig);
        (*env)->CallVoidMethodV(env, obj, m, args);
        va_end(args);
        if ((*env)->ExceptionCheck(env)) (*env)->ExceptionDescribe(env);
    }
    (*env)->DeleteLocalRef(env, cls);
    (*env)->DeleteLocalRef(env, obj);
}

static void send_frame(JNIEnv *env, int playback, int type, const unsigned char *data, int len,
                       const char *when) {
    jbyteArray bytes = (*env)->NewByteArray(env, len);
    if (!bytes) {
        (*env)->ExceptionClear(env);
        return;
    }
    (*env)->SetByteArrayRegion(env, bytes, 0, len, (const jbyte *)data);
    if (playback) {
        jstring s = (*env)->NewStringUTF(env, when);
        call_target(env, "playbackCallback", "(ILjava/lang/String;[B)V", (jint)type, s, bytes);
        (*env)->DeleteLocalRef(env, s);
    } else {
        call_target(env, "previewCallback", "(I[B)V", (jint)type, bytes);
    }
    (*env)->DeleteLocalRef(env, bytes);
}

/* ---------- stream threads ---------- */

struct stream {
    int playback;
    unsigned gen;
};

static void *stream_main(void *arg) {
    struct stream st = *(struct stream *)arg;
    free(arg);
    JNIEnv *env;
    JavaVMAttachArgs attach = {JNI_VERSION_1_6, (char *)(st.playback ? "camera-playback" : "camera-preview"),
                               NULL};
    if ((*vm)->AttachCurrentThreadAsDaemon(vm, (void **)&env, &attach) != JNI_OK) return NULL;
    struct timespec next;
    clock_gettime(CLOCK_MONOTONIC, &next);
    int au = 0, tick = 0;
    for (;;) {
        char when[32] = "";
        int send = 1, ended = 0, total = 0;
        pthread_mutex_lock(&lock);
        if (st.gen != (st.playback ? pb.gen : preview_gen)) {
            pthread_mutex_unlock(&lock);
            break;
        }
        if (st.playback) {
            if (pb.rewind) au = tick = pb.rewind = 0; /* after a seek, start at a key frame */
            if (pb.pos >= pb.end) {
                ended = 1;
                pb.active = 0;
                total = (int)((pb.end - pb.start) / 1000000);
            } else if (pb.paused) {
                send = 0;
            } else {
                format_time((time_t)(pb.pos / 1000000), "%Y-%m-%d %H:%M:%S", when, sizeof when);
                pb.pos += pb.speed_exp >= 0 ? (int64_t)TICK_US << pb.speed_exp
                                            : (int64_t)TICK_US >> -pb.speed_exp;
            }
        }
        pthread_mutex_unlock(&lock);
        if (ended) {
            call_target(env, "playbackProgressCallback", "(II)V", (jint)total, (jint)total);
            break;
        }
        if (send) {
            if (tick % VIDEO_EVERY == 0 && n_aus > 0) {
                send_frame(env, st.playback, aus[au].type, aus[au].data, aus[au].len, when);
                au = (au + 1) % n_aus;
            }
            send_frame(env, st.playback, 7, audio_packet, sizeof audio_packet, when);
            tick++;
        }
        next.tv_nsec += TICK_US * 1000L;
        if (next.tv_nsec >= 1000000000L) next.tv_sec++, next.tv_nsec -= 1000000000L;
        clock_nanosleep(CLOCK_MONOTONIC, TIMER_ABSTIME, &next, NULL);
    }
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

static void start_stream(int playback, unsigned gen) {
    pthread_t thread;
    pthread_attr_t attr;
    struct stream *st = malloc(sizeof *st);
    st->playback = playback;
    st->gen = gen;
    pthread_attr_init(&attr);
    pthread_attr_setdetachstate(&attr, PTHREAD_CREATE_DETACHED);
    if (pthread_create(&thread, &attr, stream_main, st) != 0) free(st);
    pthread_attr_destroy(&attr);
}

/* ---------- natives ---------- */

#define NATIVE(ret, name) JNIEXPORT ret JNICALL Java_com_melderio_camera_NetSdk_##name

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *jvm, void *reserved) {
    vm = jvm;
    load();
    return JNI_VERSION_1_6;
}

NATIVE(void, nativeInit)(JNIEnv *env, jclass cls, jobject obj) {
    pthread_mutex_lock(&lock);
    if (target) (*env)->DeleteGlobalRef(env, target);
    target = obj ? (*env)->NewGlobalRef(env, obj) : NULL;
    init_count++;
    pthread_mutex_unlock(&lock);
}

NATIVE(void, nativeUninit)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    if (init_count > 0 && --init_count == 0 && target) {
        (*env)->DeleteGlobalRef(env, target);
        target = NULL;
    }
    pthread_mutex_unlock(&lock);
}

NATIVE(jstring, nativeSearchDevice)(JNIEnv *env, jclass cls) {
    char hw[128], sw[128], serial[128], built[128], ai[128], gateway[64], json[2048];
    const char *ip = address();
    int a, b, c, d;
    pthread_mutex_lock(&lock);
    json_string(configs[0].current, "hardwareVersion", hw, sizeof hw);
    json_string(configs[0].current, "softwareVersion", sw, sizeof sw);
    json_string(configs[0].current, "serialNumber", serial, sizeof serial);
    json_string(configs[0].current, "buildTime", built, sizeof built);
    json_string(configs[0].current, "aiVersion", ai, sizeof ai);
    pthread_mutex_unlock(&lock);
    if (sscanf(ip, "%d.%d.%d.%d", &a, &b, &c, &d) == 4)
        snprintf(gateway, sizeof gateway, "%d.%d.%d.1", a, b, c);
    else
        snprintf(gateway, sizeof gateway, "%s", ip);
    snprintf(json, sizeof json,
             "{\"deviceList\":{\"num\":1,\"item\":[{\"hardwareVersion\":\"%s\",\"softwareVersion\":\"%s\","
             "\"serialNumber\":\"%s\",\"buildTime\":\"%s\",\"aiVersion\":\"%s\",\"analogChannel\":1,"
             "\"digitalChannel\":0,\"hwidState\":true,\"netInterface\":{\"name\":\"eth0\","
             "\"mac\":\"02:00:00:00:00:01\",\"mtu\":1500,\"ipv4Config\":{\"ip\":\"%s\","
             "\"netmask\":\"255.255.255.0\",\"gateway\":\"%s\",\"dns1\":\"%s\",\"dns2\":\"\","
             "\"isDhcp\":false}},\"netService\":{\"tcpPort\":8000,\"udpPort\":8000,\"httpPort\":80,"
             "\"httpEnable\":true,\"httpsPort\":443,\"httpsEnable\":false,\"maxConnect\":8}}]}}",
             hw, sw, serial, built, ai, ip, gateway, gateway);
    return (*env)->NewStringUTF(env, json);
}

NATIVE(jlong, nativeLogin)(JNIEnv *env, jclass cls, jstring jaddress, jstring juser, jstring jpassword) {
    char *addr = dup_string(env, jaddress), *user = dup_string(env, juser),
         *pass = dup_string(env, jpassword);
    jlong r;
    pthread_mutex_lock(&lock);
    if (!same(addr, address()))
        r = ERR_NO_DEVICE;
    else if (!same(user, "admin") || !same(pass, password))
        r = ERR_PASSWORD;
    else
        r = ++sessions;
    pthread_mutex_unlock(&lock);
    free(addr), free(user), free(pass);
    return r;
}

NATIVE(void, nativeLogout)(JNIEnv *env, jclass cls) {
    /* Nothing to release: no call depends on a login. */
}

/* Called as (user, old password, new password). */
NATIVE(jlong, nativeModifyPassword)(JNIEnv *env, jclass cls, jstring juser, jstring jold, jstring jnew) {
    char *user = dup_string(env, juser), *old = dup_string(env, jold), *new = dup_string(env, jnew);
    jlong r = 1;
    pthread_mutex_lock(&lock);
    if (!same(user, "admin") || !same(old, password))
        r = ERR_PASSWORD;
    else if (!new || strlen(new) >= sizeof password)
        r = -1;
    else
        strcpy(password, new);
    pthread_mutex_unlock(&lock);
    free(user), free(old), free(new);
    return r;
}

static struct config *config(int cmd) {
    for (int i = 0; i < N_CONFIGS; i++)
        if (configs[i].cmd == cmd) return &configs[i];
    return NULL;
}

/* Called as (-1, cmd, factory defaults?). */
NATIVE(jstring, nativeGetConfig)(JNIEnv *env, jclass cls, jint channel, jint cmd, jboolean defaults) {
    struct config *c = config(cmd);
    jstring r = NULL;
    pthread_mutex_lock(&lock);
    const char *doc = c ? (defaults ? c->factory : c->current) : NULL;
    if (doc) r = (*env)->NewStringUTF(env, doc);
    pthread_mutex_unlock(&lock);
    return r;
}

/* Called as (-1, cmd, document). The app sends whole documents (every field of the entity it
 * read), so the document replaces what is stored; text that is not an object (the app may send
 * "null") is ignored, and config 1 is read-only. */
NATIVE(void, nativeSetConfig)(JNIEnv *env, jclass cls, jint channel, jint cmd, jstring jdoc) {
    struct config *c = config(cmd);
    char *doc = dup_string(env, jdoc), *p = doc;
    while (p && (*p == ' ' || *p == '\t' || *p == '\r' || *p == '\n')) p++;
    pthread_mutex_lock(&lock);
    if (c && cmd != 1 && p && *p == '{') {
        free(c->current);
        c->current = doc;
        doc = NULL;
    }
    pthread_mutex_unlock(&lock);
    free(doc);
}

NATIVE(void, nativeStartPreview)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    unsigned gen = ++preview_gen;
    pthread_mutex_unlock(&lock);
    start_stream(0, gen);
}

NATIVE(void, nativeStopPreview)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    preview_gen++;
    pthread_mutex_unlock(&lock);
}

/* Called as (0, code, 1 start | 2 stop, value); logged to the Android log (tag "camera"). */
NATIVE(void, nativePtzControl)(JNIEnv *env, jclass cls, jint channel, jint code, jint action, jint value) {
    char line[96];
    snprintf(line, sizeof line, "ptz channel %d code %d action %d value %d", channel, code, action, value);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "camera"), (*env)->NewStringUTF(env, line));
}

/* 2 stop, 3 pause, 4 resume, 5 seek to time, 6 twice as fast, 7 half as fast, 9 normal speed. */
NATIVE(void, nativePlaybackControl)(JNIEnv *env, jclass cls, jint code, jstring jtime) {
    char *s = dup_string(env, jtime);
    time_t t = parse_time(s);
    free(s);
    pthread_mutex_lock(&lock);
    if (code == 2) {
        pb.gen++;
        pb.active = 0;
    } else if (code == 3) {
        pb.paused = 1;
    } else if (code == 4) {
        pb.paused = 0;
    } else if (code == 5 && pb.active && t != -1) {
        pb.pos = (int64_t)t * 1000000;
        if (pb.pos < pb.start) pb.pos = pb.start;
        pb.rewind = 1;
    } else if (code == 6 && pb.speed_exp < 4) {
        pb.speed_exp++;
    } else if (code == 7 && pb.speed_exp > -4) {
        pb.speed_exp--;
    } else if (code == 9) {
        pb.speed_exp = 0;
    }
    pthread_mutex_unlock(&lock);
}

/* Called as (0, 1, year, month): bit i set when day i + 1 of that month has recordings. */
NATIVE(jlong, nativeSearchRecordDayOfMonth)(JNIEnv *env, jclass cls, jint channel, jint kind, jint year, jint month) {
    jlong mask = 0;
    for (int i = 0; i < N_DAYS; i++) {
        struct tm date;
        day_time(record_days[i], 12 * 3600, &date);
        if (date.tm_year + 1900 == year && date.tm_mon + 1 == month) mask |= (jlong)1 << (date.tm_mday - 1);
    }
    return mask;
}

/* Called as (0, 1, start, end): the recordings overlapping [start, end], clipped to it, oldest
 * first (the app searches hour by hour and plays the pieces one after another). */
NATIVE(jstring, nativeSearchRecord)(JNIEnv *env, jclass cls, jint channel, jint kind, jstring jstart, jstring jend) {
    char *s = dup_string(env, jstart), *e = dup_string(env, jend);
    time_t from = parse_time(s), to = parse_time(e);
    free(s), free(e);
    char json[16384], items[15360] = "";
    size_t used = 0;
    int num = 0;
    for (int i = N_DAYS - 1; i >= 0 && from != -1 && to != -1; i--)
        for (int j = 0; j < N_SEGMENTS; j++) {
            time_t a = day_time(record_days[i], record_segments[j][0], NULL);
            time_t b = day_time(record_days[i], record_segments[j][1], NULL);
            if (a < from) a = from;
            if (b > to) b = to;
            if (a >= b) continue;
            char day[16], start[32], end[32], name[32];
            format_time(a, "%Y-%m-%d", day, sizeof day);
            format_time(a, "%Y-%m-%d %H:%M:%S", start, sizeof start);
            format_time(b, "%Y-%m-%d %H:%M:%S", end, sizeof end);
            format_time(a, "%Y%m%d%H%M%S.h264", name, sizeof name);
            int n = snprintf(items + used, sizeof items - used,
                             "%s{\"day\":\"%s\",\"startTime\":\"%s\",\"endTime\":\"%s\",\"fileSize\":%ld,"
                             "\"name\":\"%s\",\"type\":\"kRecordTypeTiming\"}",
                             num ? "," : "", day, start, end, (long)(b - a) * 50000, name);
            if (n < 0 || (size_t)n >= sizeof items - used) break;
            used += n;
            num++;
        }
    snprintf(json, sizeof json, "{\"recordList\":{\"num\":%d,\"item\":[%s]}}", num, items);
    return (*env)->NewStringUTF(env, json);
}

/* Called as (0, start, end): streams that range; each frame's time is start + elapsed time x
 * speed; playbackProgressCallback(total s, total s) when the range is done. */
NATIVE(void, nativePlayback)(JNIEnv *env, jclass cls, jint channel, jstring jstart, jstring jend) {
    char *s = dup_string(env, jstart), *e = dup_string(env, jend);
    time_t from = parse_time(s), to = parse_time(e);
    free(s), free(e);
    if (from == -1 || to == -1 || to <= from) return;
    pthread_mutex_lock(&lock);
    unsigned gen = ++pb.gen;
    pb.active = 1;
    pb.paused = 0;
    pb.rewind = 1;
    pb.start = pb.pos = (int64_t)from * 1000000;
    pb.end = (int64_t)to * 1000000;
    pthread_mutex_unlock(&lock);
    start_stream(1, gen);
}
